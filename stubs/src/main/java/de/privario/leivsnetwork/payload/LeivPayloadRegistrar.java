// Stand-in for the maker's network library.
package de.privario.leivsnetwork.payload;

import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class LeivPayloadRegistrar {
    public static void addRegistration(java.util.function.Consumer<PayloadRegistrar> registration) {
        registration.accept(new PayloadRegistrar("1"));
    }
}
