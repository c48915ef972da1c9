/*
 * Draws the Lil Pumpkin menu's 176 by 166 panel texture centred on the screen, while the base
 * screen draws the slots at the menu's positions and no text labels are drawn.
 */
package com.altetro.nightsofsorrow.client;

import com.altetro.nightsofsorrow.NightsOfSorrowMod;
import com.altetro.nightsofsorrow.inventory.LilPumpkinMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

public class LilPumpkinScreen extends AbstractContainerScreen<LilPumpkinMenu> {

	public LilPumpkinScreen(LilPumpkinMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	private static final Identifier texture = NightsOfSorrowMod.id("textures/lilpumpinv.png");

	@Override
	protected void renderBg(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
		// On a screen 427 wide, the panel starts at (427 - 176) / 2 = 125, because integer
		// division drops the half pixel.
		int left = (this.width - this.imageWidth) / 2;
		int top = (this.height - this.imageHeight) / 2;
		graphics.blit(RenderPipelines.GUI_TEXTURED, texture, left, top, 0.0F, 0.0F, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}

	/**
	 * This is left empty, so neither the title nor the player inventory label is drawn.
	 */
	@Override
	protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
	}
}
