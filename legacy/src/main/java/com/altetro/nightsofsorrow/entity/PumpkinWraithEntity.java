/*
 * Defines a hostile mob that flies, ignores gravity and block collision, and hunts players. The
 * constructor installs a flying move control, and the navigation override plans paths through air.
 * The custom charge goal and the stroll goal both steer through that move control's wanted
 * position. Each tick, after the base update, the entity hands itself, its coordinates and its
 * world to an external procedure. Attribute defaults come from createAttributes.
 */
package com.altetro.nightsofsorrow.entity;

import com.google.common.collect.ImmutableMap;
import com.altetro.nightsofsorrow.init.NightsOfSorrowModEntities;
import com.altetro.nightsofsorrow.procedures.PumpkinWraithOnEntityTickUpdateProcedure;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fmllegacy.network.FMLPlayMessages;
import net.minecraftforge.fmllegacy.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

public class PumpkinWraithEntity extends Monster {
	/**
	 * Used when the entity is built from a spawn message. The packet's contents are not read; it
	 * delegates to the registered entity type.
	 */
	public PumpkinWraithEntity(FMLPlayMessages.SpawnEntity packet, Level world) {
		this(NightsOfSorrowModEntities.PUMPKIN_WRAITH, world);
	}

	public PumpkinWraithEntity(EntityType<PumpkinWraithEntity> type, Level world) {
		super(type, world);
		// Killing it gives no experience, and its AI stays enabled.
		f_21364_ = 0;
		m_21557_(false);
		// Setting noPhysics lets it move through blocks.
		f_19794_ = true;
		// The turn is capped at 10 degrees per tick, and true keeps it hovering instead of sinking
		// when it has no wanted position.
		f_21342_ = new FlyingMoveControl(this, 10, true);
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected PathNavigation m_6037_(Level world) {
		return new FlyingPathNavigation(this, world);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Charges straight at the current target while it has no other move wanted
		this.f_21345_.m_25352_(1, new Goal() {
			{
				// The MOVE flag makes this goal exclusive with other movement goals, and priority
				// 1 lets it win over the stroll and melee goals.
				this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
			}

			// It starts only when there is a target and the move control holds no pending wanted
			// position, so it does not cut into a move already under way.
			public boolean m_8036_() {
				if (PumpkinWraithEntity.this.m_5448_() != null && !PumpkinWraithEntity.this.m_21566_().m_24995_())
					return true;
				else
					return false;
			}

			public boolean m_8045_() {
				// It continues only while the move control still holds a wanted position and the
				// target is alive.
				return PumpkinWraithEntity.this.m_21566_().m_24995_() && PumpkinWraithEntity.this.m_5448_() != null && PumpkinWraithEntity.this.m_5448_().m_6084_();
			}

			public void m_8056_() {
				// Aims at the target's eye position at speed 1.
				LivingEntity livingentity = PumpkinWraithEntity.this.m_5448_();
				Vec3 vec3d = livingentity.m_20299_(1);
				PumpkinWraithEntity.this.f_21342_.m_6849_(vec3d.f_82479_, vec3d.f_82480_, vec3d.f_82481_, 1);
			}

			public void m_8037_() {
				LivingEntity livingentity = PumpkinWraithEntity.this.m_5448_();
				// Overlapping bounding boxes count as contact and trigger a melee hit straight
				// away.
				if (PumpkinWraithEntity.this.m_142469_().m_82381_(livingentity.m_142469_())) {
					PumpkinWraithEntity.this.m_7327_(livingentity);
				} else {
					double d0 = PumpkinWraithEntity.this.m_20280_(livingentity);
					// This is a squared distance, so 16 means closer than 4 blocks, and only then
					// is the target re-aimed each tick.
					if (d0 < 16) {
						Vec3 vec3d = livingentity.m_20299_(1);
						PumpkinWraithEntity.this.f_21342_.m_6849_(vec3d.f_82479_, vec3d.f_82480_, vec3d.f_82481_, 1);
					}
				}
			}
		});
		// Wanders to a random point in a 16-block cube, including vertically
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.8, 20) {
			// Replaces the stroll position pick so that targets include vertical offsets. The
			// stroll runs at speed 0.8, with 20 as the interval argument.
			@Override
			protected Vec3 m_7037_() {
				Random random = PumpkinWraithEntity.this.m_21187_();
				// For example, nextFloat 0.75 gives (1.5 - 1) * 16 = +8, and 0 gives -16, so each
				// axis spans -16 up to just under +16.
				double dir_x = PumpkinWraithEntity.this.m_20185_() + ((random.nextFloat() * 2 - 1) * 16);
				double dir_y = PumpkinWraithEntity.this.m_20186_() + ((random.nextFloat() * 2 - 1) * 16);
				double dir_z = PumpkinWraithEntity.this.m_20189_() + ((random.nextFloat() * 2 - 1) * 16);
				return new Vec3(dir_x, dir_y, dir_z);
			}
		});
		// Melee pursuit runs at speed 1.2, and false means it gives up the chase when the target
		// is out of sight.
		this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.2, false));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		// The nearest player becomes a target with neither line of sight nor reachability
		// required, and the next goal retaliates against whatever hurt it.
		this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
		this.f_21346_.m_25352_(6, new HurtByTargetGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public SoundEvent m_7515_() {
		return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.vex.ambient"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.vex.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.vex.death"));
	}

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		Entity entity = this;

		Level world = this.f_19853_;
		PumpkinWraithOnEntityTickUpdateProcedure
				.execute(ImmutableMap.<String, Object>builder().put("entity", entity).put("x", x).put("y", y).put("z", z).put("world", world).build());
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	protected void m_7324_(Entity entityIn) {
	}

	@Override
	protected void m_6138_() {
	}

	@Override
	protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
	}

	@Override
	public void m_20242_(boolean ignored) {
		super.m_20242_(true);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		this.m_20242_(true);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the default mob attributes and sets movement speed 0.3, max health 30, armor
		// 0, attack damage 3 and flying speed 0.3.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 30);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22280_, 0.3);
		return builder;
	}
}
