package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Fabric API's data generator: the packs created, each holding the providers added to it. */
public final class FabricDataGenerator {

    public final List<Pack> packs = new ArrayList<>();

    public Pack createPack() {
        Pack pack = new Pack();
        packs.add(pack);
        return pack;
    }

    public static final class Pack {
        public final List<Object> providers = new ArrayList<>();
    }
}
