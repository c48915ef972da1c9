/*
 * Registers the mod's effect, entity types, items, spawn eggs and menu through a Registrar,
 * keeping each result in a static Supplier, and holds the game logic that uses them. The Supplier
 * fields stay null until register runs, so addToCreativeTabs, onDeath, weighDown and the candy
 * callbacks all depend on register having been called first. The block-break and death handlers
 * act only on a ServerLevel. They spawn wraiths from pumpkins and drop heads or bags through drop,
 * while summon and effect are helpers shared with the candy callbacks.
 */
package com.altetro.nightsofsorrow;

import com.altetro.nightsofsorrow.effect.HeavyEffect;
import com.altetro.nightsofsorrow.entity.LilPumpkin;
import com.altetro.nightsofsorrow.entity.PumpkinHead;
import com.altetro.nightsofsorrow.entity.PumpkinWraith;
import com.altetro.nightsofsorrow.entity.ThrownPumpkinHead;
import com.altetro.nightsofsorrow.inventory.LilPumpkinMenu;
import com.altetro.nightsofsorrow.item.BagOfSorrowItem;
import com.altetro.nightsofsorrow.item.CandyItem;
import com.altetro.nightsofsorrow.item.ThrowablePumpkinHeadItem;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** Loader-independent game logic and deferred register objects. */
public class NightsOfSorrow {
    public static final int HEAVY_COLOR = 0x660099;
    public static final double HEAVY_FALL = -0.10D;
    public static final float WRAITH_CHANCE = 0.15F;
    public static final float BAG_DROP_CHANCE = 0.02F;
    public static final float ONE_HEAD_CHANCE = 0.20F;
    public static final float TWO_HEADS_CHANCE = 0.70F;
    public static final int DROP_PICKUP_DELAY = 10;
    public static final int CANDY_EAT_TICKS = 16;
    public static final int CANDY_NUTRITION = 2;
    public static final float CANDY_SATURATION = 0.3F;
    public static final int OBSIDIAN_TICKS = 300;
    public static final int OBSIDIAN_RESISTANCE = 3;
    public static final int WRAITH_EGG_BASE = 0x990099;
    public static final int WRAITH_EGG_SPOTS = 0xFF9900;
    public static final int LIL_PUMPKIN_EGG_BASE = 0xFF9900;
    public static final int LIL_PUMPKIN_EGG_SPOTS = 0x33CC00;

    /**
     * Null until register assigns it; every Supplier field in this group is filled by that single
     * call.
     */
    public static Supplier<MobEffect> HEAVY;
    public static Supplier<EntityType<PumpkinWraith>> PUMPKIN_WRAITH;
    public static Supplier<EntityType<PumpkinHead>> PUMPKIN_HEAD;
    public static Supplier<EntityType<ThrownPumpkinHead>> THROWN_PUMPKIN_HEAD;
    public static Supplier<EntityType<LilPumpkin>> LIL_PUMPKIN;
    public static Supplier<Item> THROWABLE_PUMPKIN_HEAD;
    public static Supplier<Item> CHEST_CANDY;
    public static Supplier<Item> OBSIDIAN_CANDY;
    public static Supplier<Item> BAG_OF_SORROW;
    public static Supplier<Item> PUMPKIN_WRAITH_SPAWN_EGG;
    public static Supplier<Item> LIL_PUMPKIN_SPAWN_EGG;
    public static Supplier<MenuType<LilPumpkinMenu>> LIL_PUMPKIN_MENU;

    /**
     * Order matters here: the entity types are registered before the spawn eggs, whose factories
     * call get on those entity suppliers.
     */
    public static void register(Registrar registrar) {
        HEAVY = registrar.register(Registries.MOB_EFFECT, "heavy", key -> new HeavyEffect());

        PUMPKIN_WRAITH = entity(registrar, "pumpkin_wraith", EntityType.Builder.of(PumpkinWraith::new, MobCategory.MONSTER).sized(PumpkinWraith.WIDTH, PumpkinWraith.HEIGHT));
        PUMPKIN_HEAD = entity(registrar, "pumpkin_head", EntityType.Builder.of(PumpkinHead::new, MobCategory.MONSTER).sized(PumpkinHead.WIDTH, PumpkinHead.HEIGHT).fireImmune());
        // updateInterval(1) syncs the projectile's position to clients every tick.
        THROWN_PUMPKIN_HEAD = entity(registrar, "entitybulletthrowable_pumpkin_head", EntityType.Builder.of(ThrownPumpkinHead::new, MobCategory.MISC).sized(ThrownPumpkinHead.SIZE, ThrownPumpkinHead.SIZE).updateInterval(1));
        LIL_PUMPKIN = entity(registrar, "lil_pumpkin", EntityType.Builder.of(LilPumpkin::new, MobCategory.CREATURE).sized(LilPumpkin.WIDTH, LilPumpkin.HEIGHT).fireImmune());

        THROWABLE_PUMPKIN_HEAD = item(registrar, "throwable_pumpkin_head", settings -> new ThrowablePumpkinHeadItem(settings.stacksTo(16)));
        // The candy's behaviour is the LivingEntity callback handed to CandyItem.create:
        // summonLilPumpkin here, and hardenUp for the obsidian candy.
        CHEST_CANDY = item(registrar, "chest_candy", settings -> CandyItem.create(settings.rarity(Rarity.EPIC), NightsOfSorrow::summonLilPumpkin));
        OBSIDIAN_CANDY = item(registrar, "obsidian_candy", settings -> CandyItem.create(settings, NightsOfSorrow::hardenUp));
        BAG_OF_SORROW = item(registrar, "bag_of_sorrow", settings -> new BagOfSorrowItem(settings.stacksTo(16).rarity(Rarity.UNCOMMON)));

        PUMPKIN_WRAITH_SPAWN_EGG = egg(registrar, "pumpkin_wraith_spawn_egg", PUMPKIN_WRAITH, WRAITH_EGG_BASE, WRAITH_EGG_SPOTS);
        LIL_PUMPKIN_SPAWN_EGG = egg(registrar, "lil_pumpkin_spawn_egg", LIL_PUMPKIN, LIL_PUMPKIN_EGG_BASE, LIL_PUMPKIN_EGG_SPOTS);

        LIL_PUMPKIN_MENU = registrar.register(Registries.MENU, "lilpumpinv", key -> new MenuType<>(LilPumpkinMenu::new, FeatureFlags.VANILLA_SET));
    }

    /**
     * Each call pairs a vanilla tab key with one item Supplier; register must already have set
     * these suppliers, or null is passed instead.
     */
    public static void addToCreativeTabs(BiConsumer<ResourceKey<CreativeModeTab>, Supplier<? extends ItemLike>> tabs) {
        tabs.accept(CreativeModeTabs.COMBAT, THROWABLE_PUMPKIN_HEAD);
        tabs.accept(CreativeModeTabs.FOOD_AND_DRINKS, CHEST_CANDY);
        tabs.accept(CreativeModeTabs.FOOD_AND_DRINKS, OBSIDIAN_CANDY);
        tabs.accept(CreativeModeTabs.INGREDIENTS, BAG_OF_SORROW);
        tabs.accept(CreativeModeTabs.SPAWN_EGGS, PUMPKIN_WRAITH_SPAWN_EGG);
        tabs.accept(CreativeModeTabs.SPAWN_EGGS, LIL_PUMPKIN_SPAWN_EGG);
    }

    public static void onBlockBreak(LevelAccessor level, Player player, BlockPos pos, BlockState state) {
        if (!(level instanceof ServerLevel serverLevel)) return;
        if (!(player instanceof ServerPlayer serverPlayer)) return;
        // Creative, adventure and spectator players never trigger a wraith.
        if (serverPlayer.gameMode.getGameModeForPlayer() != GameType.SURVIVAL) return;
        // Only plain and carved pumpkins count; any other block returns here.
        if (!state.is(Blocks.PUMPKIN) && !state.is(Blocks.CARVED_PUMPKIN)) return;
        boolean isNight = serverLevel.isDarkOutside();
        // Both conditions must hold: while isDarkOutside is true, a nextFloat below 0.15 gives a
        // 15% chance per broken pumpkin.
        if (isNight && serverLevel.getRandom().nextFloat() < WRAITH_CHANCE) {
            summon(PUMPKIN_WRAITH, serverLevel, pos);
        }
    }

    public static void onDeath(LivingEntity entity, DamageSource damageSource) {
        // Client-side deaths return here, so drops are only created on the server.
        if (!(entity.level() instanceof ServerLevel serverLevel)) return;
        if (entity instanceof PumpkinWraith) {
            float variantRoll = serverLevel.getRandom().nextFloat();
            // Two rolls pick the count. A first roll below 0.20 gives 1 head; otherwise a second
            // roll below 0.70 gives 2, else 3. Overall that is 20% for one head, 0.8 × 0.7 = 56%
            // for two and 0.8 × 0.3 = 24% for three.
            int amount = variantRoll < ONE_HEAD_CHANCE ? 1 : (serverLevel.getRandom().nextFloat() < TWO_HEADS_CHANCE ? 2 : 3);
            // Each head is dropped as its own single-item entity at the death position.
            for (int i = 0; i < amount; i++) {
                drop(serverLevel, entity.position(), new ItemStack(THROWABLE_PUMPKIN_HEAD.get()));
            }
        } else if (entity instanceof Monster) {
            if (serverLevel.getRandom().nextFloat() < BAG_DROP_CHANCE) {
                drop(serverLevel, entity.position(), new ItemStack(BAG_OF_SORROW.get()));
            }
        }
    }

    public static void drop(Level level, Vec3 position, ItemStack stack) {
        ItemEntity item = new ItemEntity(level, position.x, position.y, position.z, stack);
        // The delay is in ticks, so the dropped item cannot be picked up for 10 ticks.
        item.setPickUpDelay(DROP_PICKUP_DELAY);
        level.addFreshEntity(item);
    }

    public static void weighDown(LivingEntity entity) {
        // The HEAVY supplier is wrapped into a holder on every call to test for the effect.
        if (entity.hasEffect(effect(HEAVY))) {
            var movement = entity.getDeltaMovement();
            // The vertical velocity is replaced, not limited. Upward motion becomes a fall of
            // 0.10, and faster falls are slowed to that speed, while horizontal motion is kept.
            entity.setDeltaMovement(movement.x, HEAVY_FALL, movement.z);
        }
    }

    private static void summonLilPumpkin(LivingEntity entity) {
        if (entity.level() instanceof ServerLevel serverLevel) {
            // The lil pumpkin appears at the eating entity's block position; on the client nothing
            // happens.
            summon(LIL_PUMPKIN, serverLevel, entity.blockPosition());
        }
    }

    private static void hardenUp(LivingEntity entity) {
        // Amplifier 3 is Resistance level IV, since amplifiers count from 0, and 300 ticks is 15
        // seconds at 20 ticks per second. Both effects are flagged ambient and visible.
        entity.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, OBSIDIAN_TICKS, OBSIDIAN_RESISTANCE, true, true));
        entity.addEffect(new MobEffectInstance(effect(HEAVY), OBSIDIAN_TICKS, 0, true, true));
    }

    public static Entity summon(Supplier<? extends EntityType<?>> type, ServerLevel level, BlockPos pos) {
        // EntityType.spawn can return null when the spawn fails, and that null is passed back to
        // the caller.
        return type.get().spawn(level, pos, EntitySpawnReason.MOB_SUMMONED);
    }

    public static Holder<MobEffect> effect(Supplier<MobEffect> effect) {
        // The supplier must already resolve to an effect registered in the built-in registry,
        // because wrapAsHolder looks the instance up there.
        return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect.get());
    }

    private static Supplier<Item> item(Registrar registrar, String name, Function<Item.Properties, Item> factory) {
        // The factory receives properties that already carry the item's registry key, which the
        // Item constructor needs.
        return registrar.register(Registries.ITEM, name, key -> factory.apply(properties(key)));
    }

    private static <T extends Entity> Supplier<EntityType<T>> entity(Registrar registrar, String name, EntityType.Builder<T> builder) {
        // The builder is finished with the registry key that the Registrar passes in.
        return registrar.register(Registries.ENTITY_TYPE, name, builder::build);
    }

    private static Supplier<Item> egg(Registrar registrar, String name, Supplier<? extends EntityType<? extends Mob>> type, int base, int spots) {
        // type.get() is evaluated inside the factory, so the entity type must be available when
        // the Registrar runs it.
        return registrar.register(Registries.ITEM, name, key -> new SpawnEggItem(properties(key).spawnEgg(type.get())));
    }

    private static Item.Properties properties(ResourceKey<Item> key) {
        return new Item.Properties().setId(key);
    }
}
