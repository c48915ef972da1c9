// Stand-in for Minecraft's LivingEntity, not the real game: attributes, health, effects, equipment, item use,
// damage and death, and movement by motion with gravity and drag.
package net.minecraft.world.entity;

import com.mojang.serialization.Codec;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    public float yHeadRot;
    public float yBodyRot;
    private float health;
    private boolean dead;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    public int invulnerableTime;
    private float lastHurt;
    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return attributes.getValue(attribute);
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    public boolean isDeadOrDying() {
        return health <= 0;
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && !isDeadOrDying();
    }

    @Override
    public boolean isPickable() {
        return !isRemoved();
    }

    @Override
    public boolean isPushable() {
        return isAlive() && !isSpectator();
    }

    @Override
    protected double getDefaultGravity() {
        return 0.08;
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (invulnerableTime > 0) invulnerableTime--;
        if (level() instanceof ServerLevel server) {
            for (MobEffectInstance effect : List.copyOf(activeEffects.values())) {
                if (!effect.tickServer(server, this)) activeEffects.remove(effect.getEffect());
            }
        }
    }

    @Override
    public void tick() {
        super.tick();
        updatingUsingItem();
        aiStep();
    }

    public void aiStep() {
        if (!level().isClientSide()) serverAiStep();
        Vec3 before = position();
        if (isControlledByLocalInstance()) travel(getDeltaMovement());
        pushEntities();
        walkAnimation.update((float) Math.min(position().subtract(before).horizontalDistance() * 4, 1), 0.4F);
    }

    protected void serverAiStep() {
    }

    public boolean isControlledByLocalInstance() {
        return true;
    }

    /** Moves by the motion, then applies gravity and drag to it for the next tick. */
    public void travel(Vec3 motion) {
        // Here the argument is the motion itself, while in the game it is steering input added to
        // the motion, and ground friction there depends on the block below.
        move(motion);
        Vec3 after = getDeltaMovement();
        double friction = onGround() ? 0.546 : 0.91;
        setDeltaMovement(after.x * friction, (after.y - getGravity()) * 0.98, after.z * friction);
    }

    protected void pushEntities() {
        for (Entity other : level().getEntities(this, getBoundingBox())) {
            if (other.isPushable()) doPush(other);
        }
    }

    protected void doPush(Entity other) {
        Vec3 apart = other.position().subtract(position()).multiply(1, 0, 1);
        if (apart.lengthSqr() > 1.0E-4) {
            apart = apart.normalize().scale(0.05);
            other.push(apart.x, 0, apart.z);
            push(-apart.x, 0, -apart.z);
        }
    }

    public boolean addEffect(MobEffectInstance effect) {
        // A new instance replaces the old one here, while the game merges the two by amplifier and
        // duration.
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect);
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect);
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isRemoved() || isDeadOrDying()) return false;
        // For half a second after a hit, only the part of a stronger hit above the last one counts.
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            float extra = amount - lastHurt;
            lastHurt = amount;
            amount = extra;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
        }
        if (source.getEntity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTimestamp = tickCount;
        }
        // Armor, shield blocking and the Resistance effect reduce nothing here, unlike the game.
        setHealth(health - amount);
        if (isDeadOrDying()) die(source);
        return true;
    }

    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return lastHurtByMobTimestamp;
    }

    /** The loaders' hooks run here as they do in the game: NeoForge's event before, Fabric's callback after. */
    public void die(DamageSource source) {
        if (dead || NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) return;
        dead = true;
        if (level() instanceof ServerLevel server) dropAllDeathLoot(server, source);
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        // Removal is immediate here, while the game removes the body 20 ticks after death.
        discard();
    }

    protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
        // Only equipment drops here, while the game also drops loot and experience.
        dropEquipment(level);
    }

    protected void dropEquipment(ServerLevel level) {
    }

    @Override
    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        // The safe distance is fixed at 3 here, while the game reads it, and a further damage
        // multiplier, from attributes.
        int damage = (int) Math.ceil((fallDistance - 3.0) * multiplier);
        if (damage <= 0 || !(level() instanceof ServerLevel server)) return false;
        hurtServer(server, source, damage);
        return true;
    }

    protected SoundEvent getHurtSound(DamageSource source) {
        return null;
    }

    protected SoundEvent getDeathSound() {
        return null;
    }

    public boolean hasInfiniteMaterials() {
        return false;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemBySlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    private static EquipmentSlot slotForHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(slotForHand(hand));
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemBySlot(slotForHand(hand), stack);
    }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (!stack.isEmpty() && !isUsingItem()) {
            useItem = stack;
            usedItemHand = hand;
            useItemRemaining = stack.getUseDuration(this);
        }
    }

    private void updatingUsingItem() {
        if (!isUsingItem()) return;
        // The held stack must be this very object here, while the game only needs the same item.
        if (getItemInHand(usedItemHand) != useItem) {
            stopUsingItem();
        } else if (--useItemRemaining <= 0 && !level().isClientSide()) {
            ItemStack result = useItem.finishUsingItem(level(), this);
            if (result != useItem) setItemInHand(usedItemHand, result);
            stopUsingItem();
        }
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    public boolean isUsingItem() {
        return !useItem.isEmpty();
    }

    public ItemStack getUseItem() {
        return useItem;
    }

    public InteractionHand getUsedItemHand() {
        return usedItemHand;
    }

    public boolean isBlocking() {
        // A shield blocks from its first tick here, while the game waits until it has been raised
        // for 5 ticks.
        return isUsingItem() && useItem.getItem() instanceof ShieldItem;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        output.store("Health", Codec.FLOAT, health);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        input.read("Health", Codec.FLOAT).ifPresent(this::setHealth);
    }
}
