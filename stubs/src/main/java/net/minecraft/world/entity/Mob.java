// Stand-in for Minecraft's Mob, not the real game: goal and target selectors, navigation, move control,
// melee attack, interaction and despawning.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public static final double DESPAWN_DISTANCE = 128;
    protected int xpReward;
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    protected MoveControl moveControl;
    protected PathNavigation navigation;
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.moveControl = new MoveControl(this);
        this.navigation = createNavigation(level);
        if (level != null && !level.isClientSide()) registerGoals();
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
    }

    protected void registerGoals() {
    }

    protected PathNavigation createNavigation(Level level) {
        return new PathNavigation(this, level);
    }

    public PathNavigation getNavigation() {
        return navigation;
    }

    public MoveControl getMoveControl() {
        return moveControl;
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    @Override
    protected void serverAiStep() {
        Player nearest = level().getNearestPlayer(this, -1);
        double distance = nearest == null ? 0 : distanceToSqr(nearest);
        // A mob with a name tag or marked as persistent is still removed here, unlike the game,
        // which keeps such mobs.
        if (distance > DESPAWN_DISTANCE * DESPAWN_DISTANCE && removeWhenFarAway(distance)) {
            discard();
            return;
        }
        targetSelector.tick();
        goalSelector.tick();
        navigation.tick();
        moveControl.tick();
    }

    public boolean removeWhenFarAway(double distanceSqr) {
        return true;
    }

    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // Only the attack-damage attribute counts here, while the game also adds weapon
        // enchantment bonuses and knockback.
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        return target.hurtServer(level, damageSources().mobAttack(this), damage);
    }

    /** A spawn egg of this mob's own type makes an offspring first, as in the game; anything else reaches mobInteract. */
    @Override
    public final InteractionResult interact(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Leads and name tags are not handled before this check, unlike the game.
        if (stack.getItem() instanceof SpawnEggItem egg && egg.getType(stack) == getType()
                && level() instanceof ServerLevel server) {
            Entity child = this instanceof AgeableMob ageable ? ageable.getBreedOffspring(server, ageable)
                    : getType().create(server, EntitySpawnReason.SPAWN_ITEM_USE);
            if (child != null) {
                child.setPos(position());
                server.addFreshEntity(child);
                stack.consume(1, player);
                return InteractionResult.SUCCESS;
            }
        }
        return mobInteract(player, hand);
    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason,
                                        SpawnGroupData spawnData) {
        // The spawn data comes back unchanged, while the game also rolls a follow-range bonus and
        // left-handedness here.
        return spawnData;
    }

    protected SoundEvent getAmbientSound() {
        return null;
    }
}
