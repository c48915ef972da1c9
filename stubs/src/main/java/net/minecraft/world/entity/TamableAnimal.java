// Stand-in for Minecraft's TamableAnimal, not the real game: a tamed animal keeps its owner's id.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class TamableAnimal extends Animal {
    private UUID owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public void tame(Player player) {
        // Only the owner is recorded, while the game's tame also marks the animal as tamed.
        owner = player.getUUID();
    }

    public LivingEntity getOwner() {
        return owner == null ? null : level().getPlayerByUUID(owner);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        if (owner != null) output.putString("Owner", owner.toString());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        owner = input.getString("Owner").map(UUID::fromString).orElse(null);
    }
}
