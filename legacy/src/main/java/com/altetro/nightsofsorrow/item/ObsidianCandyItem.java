/*
 * Defines the obsidian candy as a food item whose properties are fixed in the constructor. It
 * overrides m_5922_ so that, after the superclass handling, ObsidianCandyFoodEatenProcedure runs
 * for the entity involved.
 */
package com.altetro.nightsofsorrow.item;

import com.google.common.collect.ImmutableMap;
import com.altetro.nightsofsorrow.procedures.ObsidianCandyFoodEatenProcedure;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class ObsidianCandyItem extends Item {
	public ObsidianCandyItem() {
		super(new Item.Properties().m_41491_(CreativeModeTab.f_40755_).m_41487_(64).m_41497_(Rarity.COMMON)
				.m_41489_((new FoodProperties.Builder()).m_38760_(2).m_38758_(0.3F).m_38765_().m_38767_()));
		setRegistryName("obsidian_candy");
	}

	/**
	 * Returns 16 for every stack, ignoring its contents.
	 */
	public int m_8105_(ItemStack itemstack) {
		return 16;
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		ItemStack retval = super.m_5922_(itemstack, world, entity);
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// The procedure receives only the entity, under the key "entity", and the stack from super
		// is returned unchanged afterwards.
		ObsidianCandyFoodEatenProcedure.execute(ImmutableMap.<String, Object>builder().put("entity", entity).build());
		return retval;
	}
}
