/*
 * Starts the mod once through the Fabric path and checks three things: that its content is
 * registered, that breaking a carved pumpkin under the arguments the test name ties to night
 * returns wraiths, and that a wraith's death returns only throwable pumpkin heads.
 */
package com.altetro.nightsofsorrow;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;


import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The start under Fabric, and the gameplay callbacks reaching the mod through Fabric API. */
class FabricStartTest {
    @BeforeAll
    static void start() throws Exception {
        Start.fabric();
    }

    @Test
    void startRegistersTheModsContent() {
        // Reuses the NeoForge test's check, so both starts are held to the same registered
        // content.
        NeoForgeStartTest.assertStarted();
    }

    @Test
    void breakingPumpkinsAtNightCallsBackIntoTheModAndSummonsWraiths() {
        assertFalse(TestGame.wraithsFromBreaking(Blocks.CARVED_PUMPKIN, 18000, GameType.SURVIVAL, 100).isEmpty());
    }

    @Test
    void aWraithsDeathCallsBackIntoTheModAndDropsHeads() {
        List<ItemStack> drops = TestGame.dropsOfDeaths(NightsOfSorrow.PUMPKIN_WRAITH, 1).get(0);
        assertFalse(drops.isEmpty());
        // allMatch is true for an empty list, so the isEmpty check above is what proves that a
        // head actually dropped.
        assertTrue(drops.stream().allMatch(stack -> stack.is(NightsOfSorrow.THROWABLE_PUMPKIN_HEAD.get())));
    }
}
