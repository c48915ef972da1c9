/*
 * Implements a tamable companion that binds itself on spawn to the nearest player and carries a
 * small private inventory. finalizeSpawn picks the owner, the goals then keep it near that owner,
 * and right-clicking with anything but a spawn egg opens a menu over its container. The container
 * is written into the entity's save data on save, read back on load, and dropped into the world on
 * death. It is built to be hard to lose: very high health, immunity to fall, drowning and
 * explosion damage, no despawning, no breeding and no experience drop.
 */
package com.altetro.nightsofsorrow.entity;

import com.altetro.nightsofsorrow.inventory.LilPumpkinMenu;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;

public class LilPumpkin extends TamableAnimal {
    public static final float WIDTH = 0.6f;
    public static final float HEIGHT = 1.8f;
    public static final double MAX_HEALTH = 1024.0;
    public static final double SPEED = 0.3;
    public static final double ATTACK_DAMAGE = 3.0;
    public static final double FOLLOW_SPEED = 1.0;
    public static final float FOLLOW_START = 10.0f;
    public static final float FOLLOW_STOP = 2.0f;
    /**
     * Full edge length of the owner search box, so a player up to 50 blocks away on each axis can
     * be picked.
     */
    public static final double OWNER_BOX = 100.0;
    public static final int SLOTS = 9;
    public static final int STACK_LIMIT = 16;
    /**
     * Save key for the container; changing it makes older saves load with an empty inventory.
     */
    public static final String INVENTORY_KEY = "InventoryCustom";

    /**
     * Reports 16 as its per-slot limit to anything that honors the container's maximum stack size.
     */
    private final SimpleContainer inventory = new SimpleContainer(SLOTS) {
        @Override
        public int getMaxStackSize() {
            return STACK_LIMIT;
        }
    };

    public LilPumpkin(final EntityType<? extends LilPumpkin> type, final Level level) {
        super(type, level);
        // No experience is dropped on death.
        this.xpReward = 0;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, MAX_HEALTH)
                .add(Attributes.MOVEMENT_SPEED, SPEED)
                .add(Attributes.ATTACK_DAMAGE, ATTACK_DAMAGE);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win: following the owner outranks looking around, which outranks floating;
        // follow starts beyond 10 blocks and stops within 2.
        this.goalSelector.addGoal(1, new FollowOwnerGoal(this, FOLLOW_SPEED, FOLLOW_START, FOLLOW_STOP));
        this.goalSelector.addGoal(2, new RandomLookAroundGoal(this));
        this.goalSelector.addGoal(3, new FloatGoal(this));
    }

    public SimpleContainer inventory() {
        return this.inventory;
    }

    /** Never despawns. */
    @Override
    public boolean removeWhenFarAway(final double distance) {
        return false;
    }

    @Override
    public boolean isFood(final ItemStack stack) {
        return false;
    }

    @Override
    public AgeableMob getBreedOffspring(final ServerLevel level, final AgeableMob partner) {
        return null;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.WOODEN_PRESSURE_PLATE_CLICK_ON;
    }

    @Override
    protected SoundEvent getHurtSound(final DamageSource source) {
        return SoundEvents.WOOD_HIT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.WOOD_BREAK;
    }

    /** Shrugs off fall, drowning and explosion damage. Everything else hurts normally. */
    private static boolean ignores(final DamageSource source) {
        return source.is(DamageTypes.FALL) || source.is(DamageTypes.DROWN) ||
                source.is(DamageTypeTags.IS_EXPLOSION);
    }

    /** Ignored damage is rejected before any hurt handling. */
    @Override
    public boolean hurtServer(final ServerLevel level, final DamageSource source, final float amount) {
        return !ignores(source) && super.hurtServer(level, source, amount);
    }

    /** On spawn, tame to the nearest player inside a box {@link #OWNER_BOX} wide around it, if any. */
    @Override
    public SpawnGroupData finalizeSpawn(final ServerLevelAccessor level, final DifficultyInstance difficulty,
                                        final EntitySpawnReason reason, final SpawnGroupData spawnData) {
        tameToNearest(level);
        return super.finalizeSpawn(level, difficulty, reason, spawnData);
    }

    /**
     * Scans every player in the level, keeps those inside the box and picks the smallest squared
     * distance; on a tie the first one found stays because the comparison is strict, and with no
     * player in range the mob stays untamed.
     */
    private void tameToNearest(final ServerLevelAccessor level) {
        AABB box = AABB.ofSize(position(), OWNER_BOX, OWNER_BOX, OWNER_BOX);
        Player nearest = null;
        for (Player player : level.players()) {
            if (box.contains(player.position()) &&
                    (nearest == null || distanceToSqr(player) < distanceToSqr(nearest))) {
                nearest = player;
            }
        }
        if (nearest != null) {
            tame(nearest);
        }
    }

    /** Spawn eggs get the vanilla handling; anything else opens the inventory menu. */
    @Override
    public InteractionResult mobInteract(final Player player, final InteractionHand hand) {
        // Spawn egg use goes to the parent class so its vanilla handling still applies.
        if (player.getItemInHand(hand).getItem() instanceof SpawnEggItem) {
            return super.mobInteract(player, hand);
        }
        // The menu is opened only on the server, but SUCCESS is returned on both sides so the
        // client treats the click as handled.
        if (!level().isClientSide()) {
            player.openMenu(new SimpleMenuProvider(
                    (id, inventory, interactor) -> new LilPumpkinMenu(id, inventory, this),
                    Component.translatable("container.nights_of_sorrow.lilpumpinv")));
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void dropEquipment(final ServerLevel level) {
        super.dropEquipment(level);
        // Runs after the parent's equipment drop, on the same death path.
        dropInventory(level);
    }

    private void dropInventory(final ServerLevel level) {
        for (int slot = 0; slot < SLOTS; ++slot) {
            // The slot is emptied whether or not its stack is dropped, so items carrying the
            // equipment-drop-preventing enchantment effect are destroyed rather than kept.
            ItemStack stack = this.inventory.removeItemNoUpdate(slot);
            boolean vanishes = EnchantmentHelper.has(stack, EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP);
            if (!stack.isEmpty() && !vanishes) {
                this.spawnAtLocation(level, stack);
            }
        }
    }

    /**
     * Copies the current stacks into a list sized to SLOTS, the form ContainerHelper writes.
     */
    private NonNullList<ItemStack> items() {
        NonNullList<ItemStack> items = NonNullList.withSize(SLOTS, ItemStack.EMPTY);
        for (int slot = 0; slot < SLOTS; ++slot) {
            items.set(slot, this.inventory.getItem(slot));
        }
        return items;
    }

    private void setItems(final NonNullList<ItemStack> items) {
        for (int slot = 0; slot < SLOTS; ++slot) {
            this.inventory.setItem(slot, items.get(slot));
        }
    }

    @Override
    protected void addAdditionalSaveData(final ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Stored as a child value under INVENTORY_KEY next to the parent's save data.
        ContainerHelper.saveAllItems(output.child(INVENTORY_KEY), items());
    }

    @Override
    protected void readAdditionalSaveData(final ValueInput input) {
        super.readAdditionalSaveData(input);
        // Starting from a list of empty stacks means slots absent from the save, or a save with no
        // inventory child at all, load as empty.
        NonNullList<ItemStack> items = NonNullList.withSize(SLOTS, ItemStack.EMPTY);
        ContainerHelper.loadAllItems(input.childOrEmpty(INVENTORY_KEY), items);
        // Overwrites all nine slots, clearing anything the container held before loading.
        setItems(items);
    }
}
