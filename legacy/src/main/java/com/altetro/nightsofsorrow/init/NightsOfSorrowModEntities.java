/*
 * Builds four entity types as static constants, and each one goes through register into a shared
 * list. Forge calls the three handlers on the mod event bus. registerEntities submits that list,
 * registerAttributes attaches attribute sets to the three monsters, and init runs each monster's
 * init during common setup. The throwable type gets a renderer elsewhere but no attributes or init
 * here.
 */
package com.altetro.nightsofsorrow.init;

import com.altetro.nightsofsorrow.entity.LilPumpkinEntity;
import com.altetro.nightsofsorrow.entity.PumpkinHeadEntity;
import com.altetro.nightsofsorrow.entity.PumpkinWraithEntity;
import com.altetro.nightsofsorrow.entity.ThrowablePumpkinHeadEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NightsOfSorrowModEntities {
	/**
	 * Must stay above the constants because static fields initialise in textual order, so any type
	 * declared before it would call register while the list is still null.
	 */
	private static final List<EntityType<?>> REGISTRY = new ArrayList<>();
	public static final EntityType<PumpkinWraithEntity> PUMPKIN_WRAITH = register("pumpkin_wraith",
			EntityType.Builder.<PumpkinWraithEntity>m_20704_(PumpkinWraithEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(PumpkinWraithEntity::new).m_20699_(0.6f, 1.8f));
	public static final EntityType<PumpkinHeadEntity> PUMPKIN_HEAD = register("pumpkin_head",
			EntityType.Builder.<PumpkinHeadEntity>m_20704_(PumpkinHeadEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(PumpkinHeadEntity::new).m_20719_().m_20699_(0.6f, 0.5f));
	/**
	 * Unlike the three monsters, this type uses MobCategory.MISC and an update interval of 1
	 * instead of 3.
	 */
	public static final EntityType<ThrowablePumpkinHeadEntity> THROWABLE_PUMPKIN_HEAD = register(
			"entitybulletthrowable_pumpkin_head",
			EntityType.Builder.<ThrowablePumpkinHeadEntity>m_20704_(ThrowablePumpkinHeadEntity::new, MobCategory.MISC)
					.setCustomClientFactory(ThrowablePumpkinHeadEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final EntityType<LilPumpkinEntity> LIL_PUMPKIN = register("lil_pumpkin",
			EntityType.Builder.<LilPumpkinEntity>m_20704_(LilPumpkinEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(LilPumpkinEntity::new).m_20719_().m_20699_(0.6f, 1.8f));

	private static <T extends Entity> EntityType<T> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The same name goes to both calls. The unchecked cast restores T, since setRegistryName
		// returns the wildcard-typed entry.
		EntityType<T> entityType = (EntityType<T>) entityTypeBuilder.m_20712_(registryname).setRegistryName(registryname);
		REGISTRY.add(entityType);
		return entityType;
	}

	@SubscribeEvent
	public static void registerEntities(RegistryEvent.Register<EntityType<?>> event) {
		// Holds whatever register collected when this class initialised, so a type built without
		// register would be left out of the registry.
		event.getRegistry().registerAll(REGISTRY.toArray(new EntityType[0]));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork defers the three init calls to the main thread instead of running them on
		// the parallel setup worker.
		event.enqueueWork(() -> {
			PumpkinWraithEntity.init();
			PumpkinHeadEntity.init();
			LilPumpkinEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(PUMPKIN_WRAITH, PumpkinWraithEntity.createAttributes().m_22265_());
		event.put(PUMPKIN_HEAD, PumpkinHeadEntity.createAttributes().m_22265_());
		event.put(LIL_PUMPKIN, LilPumpkinEntity.createAttributes().m_22265_());
	}
}
