/*
 * Drives a sign-plate designer screen that edits a draft appearance (symbol, frame, background,
 * tint, glow, light) before anything is sent. Layout is computed from the screen size when widgets
 * are built. filter() rebuilds the index lists for the active tab, and refresh() clamps the scroll
 * offsets, re-enables controls and moves the pooled ChoiceButton cells over those lists. Pressing
 * apply sends the draft through DesignerPackets and waits for the menu's appearance to match.
 * Closing with an unapplied draft raises a modal prompt that blocks other input until the player
 * leaves or returns.
 */
package dravaria.client;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.minecraft.class_1144;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_308;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_465;
import net.minecraft.class_5481;
import net.minecraft.class_7833;
import net.minecraft.class_7919;
import net.minecraft.class_811;

import org.joml.Vector3f;

import dravaria.PlateAppearance;
import dravaria.PlateCatalog;
import dravaria.PlateLayers;
import dravaria.PlateStyle;
import dravaria.PlateTint;
import dravaria.VisualCost;
import dravaria.menu.PlateEditorMenu;

/**
 * The virtual sign-plate designer.
 */
public final class PlateEditorScreen extends class_465<PlateEditorMenu> {
    /**
     * Pixel pitch of one grid cell; each ChoiceButton is 22 px, so neighbouring cells have a 2 px
     * gap.
     */
    private static final int CELL = 24;
    /**
     * Vertical offset of the grid from the panel top on the symbol and style tabs; gridTop() moves
     * it up by one CELL on tab 0.
     */
    private static final int GRID_Y = 100;
    /**
     * Width of the right-hand column holding the preview, tab buttons and copy/paste.
     */
    private static final int SIDE = 112;
    /** Fixed preview height; the tab buttons sit below it. */
    private static final int PREVIEW_HEIGHT = 128;
    /**
     * Index 0 shows every symbol; any other index is compared with PlateCatalog.category(i) in
     * filter(), so the order must match those category numbers.
     */
    private static final String[] CATEGORIES = {"all", "letters", "numbers", "arrows", "faces", "icons"};

    /**
     * tab selects the page: 0 shows backgrounds and frames, 1 symbols, 2 colour, glow and light.
     * The draft fields hold the pending appearance, which differs from the menu's until applied.
     */
    private int tab = 1, category, selected, draftFrame, draftBackground, draftLight;
    private PlateTint draftTint;
    /**
     * Pixel offsets into the scrolled grids; scroll serves the single grid or pane 0, frameScroll
     * pane 1, and refresh() clamps both.
     */
    private double scroll, frameScroll;
    /**
     * Which pane (0 or 1) a scrollbar drag on tab 0 moves.
     */
    private int dragPane;
    /**
     * closePrompt switches the screen into the modal unsaved-change state that most input handlers
     * check first.
     */
    private boolean draftGlow, dragging, closePrompt, angledPreview;
    private int columns, rows, mainWidth;
    private String query = "";
    private class_342 search;
    /**
     * Indices shown in the main grid: symbol indices on tab 1, background indices on tab 0, tint
     * ordinals on tab 2.
     */
    private final List<Integer> filtered = new ArrayList<>();
    /**
     * Frame indices for pane 1; filled only on tab 0.
     */
    private final List<Integer> frames = new ArrayList<>();
    /**
     * Pooled cells that are repositioned and relabelled on each refresh rather than rebuilt when
     * the list scrolls.
     */
    private final List<ChoiceButton> cells = new ArrayList<>(), frameCells = new ArrayList<>();
    private final List<class_4185> categories = new ArrayList<>(), tabs = new ArrayList<>();
    private class_4185 glowButton, applyButton, leaveButton, returnButton, rotateButton, copyButton, pasteButton;
    private final List<class_4185> lightButtons = new ArrayList<>();
    /**
     * Countdown after an apply; while above zero the apply button stays disabled.
     */
    private int applyTicks;
    /**
     * The appearance last sent, compared with the menu's appearance to end the countdown early.
     */
    private PlateAppearance sentAppearance;
    /**
     * Static, so a copied design outlives this screen and can be pasted into a later one.
     */
    private static PlateAppearance clipboard;
    /**
     * Last tooltip key set on the apply button, so a new tooltip is built only when the key
     * changes.
     */
    private String applyTooltip = "";

    /**
     * Seeds the draft from the menu so the screen opens with no unapplied change.
     */
    public PlateEditorScreen(final PlateEditorMenu menu, final class_1661 inventory, final class_2561 title) {
        super(menu, inventory, title);
        this.selected = menu.initialSymbol();
        this.draftTint = menu.tint();
        this.draftGlow = menu.glow();
        this.draftFrame = menu.frame();
        this.draftBackground = menu.background();
        this.draftLight = menu.light();
    }

    private static class_2561 text(final String key) { return class_2561.method_43471("screen.sign_plates." + key); }

    /**
     * Item stack for a symbol and frame combined with the rest of the current draft, used for grid
     * icons and names.
     */
    private class_1799 plate(final int symbol, final int frame) {
        return PlateStyle.stack(new PlateAppearance(symbol, frame, draftBackground, draftTint, draftGlow, draftLight));
    }

    /**
     * Stack showing one layer alone: pane 1 puts the choice in the frame slot and pane 0 in the
     * background slot, with the other layers zero, no tint and no glow.
     */
    private class_1799 layer(final int choice, final int pane) {
        return PlateStyle.stack(new PlateAppearance(0, pane == 1 ? choice : 0, pane == 0 ? choice : 0, PlateTint.NONE, false));
    }

    /**
     * The side column starts 8 px right of the main panel.
     */
    private int sideX() { return this.field_2776 + this.mainWidth + 8; }
    private int contentX() { return this.field_2776 + 12; }
    /**
     * On tab 1 the grid shifts 3 px right of the content edge.
     */
    private int gridX() { return this.contentX() + (this.tab == 1 ? 3 : 0); }
    /**
     * Tab 0 starts the grid one CELL higher, and gridHeight() adds that CELL back, so the bottom
     * edge stays put.
     */
    private int gridTop() { return this.field_2800 + GRID_Y - (this.tab == 0 ? CELL : 0); }
    private int clipTop() { return this.gridTop() - 2; }
    private int trackX() { return this.gridX() + this.columns * CELL; }
    private int headerWidth() { return this.trackX() + 7 - this.gridX(); }
    /**
     * The footer for material costs is taken from the rows' height. With 7 rows and a 32 px
     * footer: max(24, 168 - 32) = 136, plus 24 on tab 0.
     */
    private int gridHeight() { return Math.max(CELL, this.rows * CELL - this.footerHeight()) + (this.tab == 0 ? CELL : 0); }
    private int viewportHeight() { return this.gridHeight() - 1; }

    /**
     * Hit test for the visible single-grid area, from 2 px above the grid to the viewport bottom.
     */
    private boolean overGrid(final double x, final double y) {
        return x >= this.gridX() && x < this.trackX() && y >= this.clipTop() && y < this.gridTop() + this.viewportHeight();
    }

    /**
     * False when the client player is absent; otherwise reads the player's field_7477 flag.
     */
    private boolean creative() { return this.field_22787.field_1724 != null && this.field_22787.field_1724.method_31549().field_7477; }

    private PlateAppearance draft() {
        return new PlateAppearance(this.selected, this.draftFrame, this.draftBackground, this.draftTint, this.draftGlow, this.draftLight);
    }

    /**
     * Loads a whole appearance into the draft, as paste does, then refreshes to clamp scroll and
     * update buttons.
     */
    private void select(final PlateAppearance appearance) {
        this.selected = appearance.symbol();
        this.draftFrame = appearance.frame();
        this.draftBackground = appearance.background();
        this.draftTint = appearance.tint();
        this.draftGlow = appearance.glow();
        // Snaps the light value to an entry of LIGHT_LEVELS via lightOption, so the light buttons
        // can show one of them as current.
        this.draftLight = PlateAppearance.LIGHT_LEVELS.get(PlateAppearance.lightOption(appearance.light()));
        refresh();
    }

    /**
     * Each cost entry takes 34 px, with 108 px left over. A 296 px body gives (296 - 108) / 34 = 5
     * columns, never fewer than 1.
     */
    private int costColumns() { return Math.max(1, (this.mainWidth - 108) / 34); }
    /**
     * Reserves ceil(5 / costColumns) rows of 18 px plus 8, at least 32. With 5 columns that is 1 *
     * 18 + 8 = 26, so 32 is used.
     */
    private int footerHeight() { return Math.max(32, ((5 + this.costColumns() - 1) / this.costColumns()) * 18 + 8); }
    /**
     * Materials needed to go from the menu's current appearance to the draft; recomputed on every
     * call.
     */
    private List<VisualCost.Material> costs() { return VisualCost.between(this.field_2797.appearance(), this.draft()); }

    @Override protected void method_25426() {
        // Caps the total width at 444 or the screen width minus 16, then subtracts the side column
        // and gap. A 480 px screen gives 444 - 112 - 8 = 324.
        final int availableMain = Math.min(444, this.field_22789 - 16) - SIDE - 8;
        // 32 px of the body is kept for margin and track. From 324: (324 - 32) / 24 = 12 columns,
        // at least 3.
        this.columns = Math.max(3, (availableMain - 32) / CELL);
        // Forces an odd count so tab 0 can split it into two equal panes with one spare column: 12
        // becomes 11, and each pane gets 5.
        if (this.columns % 2 == 0) this.columns--;
        this.mainWidth = this.columns * CELL + 32;
        this.field_2792 = this.mainWidth + SIDE + 8;
        /* Extra screen height adds grid rows, up to seven. */
        this.rows = Math.max(1, Math.min(7, (this.field_22790 - 124) / CELL));
        // Height grows with rows but never below 232. rows is (height - 124) / CELL clamped to
        // 1..7, so a 300 px screen gives 7 rows and max(232, 100 + 168 + 12) = 280.
        this.field_2779 = Math.max(232, GRID_Y + this.rows * CELL + 12);
        super.method_25426();
        this.cells.clear();
        this.frameCells.clear();
        this.categories.clear();
        this.tabs.clear();
        this.lightButtons.clear();
        // The widget lists are cleared first because this method can run again on resize; the
        // query is restored into the new search box.
        this.search = new class_342(this.field_22793, this.contentX(), this.field_2800 + 29, this.headerWidth(), 18, text("search"));
        this.search.method_1880(64);
        this.search.method_47404(text("search"));
        this.search.method_1852(this.query);
        // Each edit resets both scroll offsets before filtering, so the view starts at the top of
        // the new results.
        this.search.method_1863(value -> { this.query = value; this.frameScroll = 0; this.scroll = 0; this.filter(); });
        this.method_37063(this.search);
        final int categoryWidth = this.headerWidth();
        for (int i = 0; i < CATEGORIES.length; i++) {
            final int choice = i;
            // Lays categories out three per row, splitting the header width plus 2 into thirds and
            // trimming 2 px as the gap. With a 271 px header, column 1 spans 91 to 180 (89 px).
            final int column = i % 3, start = column * (categoryWidth + 2) / 3, end = (column + 1) * (categoryWidth + 2) / 3 - 2;
            this.categories.add(this.method_37063(class_4185.method_46430(text(CATEGORIES[i]), button -> {
                this.category = choice; this.frameScroll = 0; this.scroll = 0; this.filter();
            }).method_46434(this.contentX() + start, this.field_2800 + 51 + i / 3 * 22, end - start, 20).method_46431()));
        }
        // One cell more per column than fit in view, because a partly scrolled grid shows part of
        // an extra row.
        for (int i = 0; i < (this.rows + 1) * this.columns; i++) {
            this.cells.add(this.method_37063(new ChoiceButton(0)));
            this.frameCells.add(this.method_37063(new ChoiceButton(1)));
        }
        final String[] names = {"background_tab", "symbols", "style"};
        for (int i = 0; i < names.length; i++) {
            final int choice = i;
            // Switching tabs clears the search and scroll and cancels any drag before filtering
            // the new tab's list.
            this.tabs.add(this.method_37063(class_4185.method_46430(text(names[i]), button -> {
                this.tab = choice;
                this.query = "";
                this.search.method_1852("");
                this.frameScroll = 0;
                this.scroll = 0;
                this.dragging = false;
                this.filter();
            }).method_46434(this.sideX(), this.field_2800 + PREVIEW_HEIGHT + 8 + i * 24, SIDE, 20).method_46431()));
        }
        // Copies the draft itself, so clipboard holds the design even before it is applied.
        this.copyButton = this.method_37063(class_4185.method_46430(text("copy"), button -> {
            clipboard = this.draft();
            this.refresh();
        }).method_46434(this.sideX(), this.field_2800 + PREVIEW_HEIGHT + 80, 54, 20).method_46431());
        this.copyButton.method_47400(class_7919.method_47407(text("copy_tip")));
        // Paste only changes the draft; it still needs an apply.
        this.pasteButton = this.method_37063(class_4185.method_46430(text("paste"), button -> {
            if (clipboard != null) this.select(clipboard);
        }).method_46434(this.sideX() + 58, this.field_2800 + PREVIEW_HEIGHT + 80, 54, 20).method_46431());
        /* Light controls share the right half of the body. */
        final int lightX = this.contentX() + this.mainWidth / 2, lightWidth = this.mainWidth / 2 - 24;
        for (int i = 0; i < PlateAppearance.LIGHT_LEVELS.size(); i++) {
            final int option = i, level = PlateAppearance.LIGHT_LEVELS.get(i);
            // Splits the light area into quarters regardless of how many levels exist, trimming 2
            // px per button as a gap.
            final int start = i * (lightWidth + 2) / 4, end = (i + 1) * (lightWidth + 2) / 4 - 2;
            final class_4185 button = this.method_37063(class_4185.method_46430(class_2561.method_43470(Integer.toString(option)), press -> {
                this.draftLight = level;
                this.refresh();
            }).method_46434(lightX + start, this.field_2800 + 44, end - start, 20).method_46431());
            this.lightButtons.add(button);
        }
        this.rotateButton = this.method_37063(new PreviewRotateButton(this.sideX() + SIDE - 24, this.field_2800 + 4));
        this.glowButton = this.method_37063(class_4185.method_46430(class_2561.method_43473(), button -> {
            this.draftGlow = !this.draftGlow;
            this.refresh();
        }).method_46434(this.contentX(), this.field_2800 + 44, 64, 20).method_46431());
        // Placed at the panel's bottom right, 30 px above its bottom edge.
        this.applyButton = this.method_37063(new VisualApplyButton(
            this.field_2776 + this.mainWidth - 84,
            this.field_2800 + this.field_2779 - 30));
        /* Unsaved-change prompt. Its buttons exist for the designer lifetime
         * and are shown only while closePrompt is set. */
        final int promptWidth = Math.min(300, this.field_2792 - 16);
        final int promptX = this.field_2776 + (this.field_2792 - promptWidth) / 2, promptY = this.field_2800 + (this.field_2779 - 102) / 2;
        // The prompt buttons are not added with method_37063; they are drawn and clicked by hand
        // only while closePrompt is set.
        this.leaveButton = class_4185.method_46430(text("leave"), button -> this.leaveDesigner())
            .method_46434(promptX + 8, promptY + 72, (promptWidth - 24) / 2, 20).method_46431();
        this.returnButton = class_4185.method_46430(text("return_style"), button -> this.returnToEditing())
            .method_46434(promptX + 16 + (promptWidth - 24) / 2, promptY + 72, (promptWidth - 24) / 2, 20).method_46431();
        this.applyTooltip = "";
        // Runs filter(), which ends in refresh(), so cells are placed before the first frame.
        this.filter();
    }

    /**
     * Rebuilds the index lists from the current tab, category and query.
     */
    private void filter() {
        this.filtered.clear();
        this.frames.clear();
        // Matching is case-insensitive substring search on a stripped query; an empty query keeps
        // every entry.
        final String needle = this.query.strip().toLowerCase(Locale.ROOT);
        // On this tab, filtered holds background indices for pane 0 and frames holds frame indices
        // for pane 1. Every other tab uses filtered only.
        if (this.tab == 0) {
            for (int i = 0; i < PlateLayers.BACKGROUNDS.size(); i++)
                if (needle.isEmpty() || backgroundName(i).getString().toLowerCase(Locale.ROOT).contains(needle)) this.filtered.add(i);
            for (int i = 0; i < PlateLayers.FRAMES.size(); i++)
                if (needle.isEmpty() || frameName(i).getString().toLowerCase(Locale.ROOT).contains(needle)) this.frames.add(i);
        } else if (this.tab == 1) {
            for (int i = 0; i < PlateCatalog.SYMBOLS.size(); i++)
                if (this.category == 0 || PlateCatalog.category(i) == this.category) {
                    // A symbol matches by its stack's display name or by its raw SYMBOLS entry.
                    final String name = this.plate(i, 0).method_7964().getString().toLowerCase(Locale.ROOT);
                    if (needle.isEmpty() || name.contains(needle) || PlateCatalog.SYMBOLS.get(i).contains(needle)) this.filtered.add(i);
                }
        } else for (final PlateTint tint : PlateTint.values())
            if (tint == PlateTint.NONE || PlateStyle.dye(tint) != class_1802.field_8162) this.filtered.add(tint.ordinal());
        this.refresh();
    }

    private static class_2561 frameName(final int frame) { return text("frame_" + PlateLayers.FRAMES.get(frame).id()); }
    private static class_2561 backgroundName(final int choice) { return text("background_" + PlateLayers.BACKGROUNDS.get(choice).id()); }

    /**
     * Pane 1 starts after (columns + 1) / 2 columns. With 11 columns that is 6 * 24 = 144 px,
     * leaving 5 columns of cells plus a track for pane 0.
     */
    private int paneX(final int pane) { return this.gridX() + pane * ((this.columns + 1) / 2) * CELL; }
    private int paneTrack(final int pane) { return this.paneX(pane) + this.paneColumns(pane) * CELL; }
    /**
     * Both panes get (columns - 1) / 2 columns whatever pane is passed.
     */
    private int paneColumns(final int pane) { return (this.columns - 1) / 2; }
    private int columnX(final int left, final int column) { return left + column * CELL; }
    private boolean overPane(final double x, final double y, final int pane) {
        return x >= this.paneX(pane) && x < this.paneTrack(pane) && y >= this.clipTop() && y < this.gridTop() + this.viewportHeight();
    }

    private double paneMax(final int pane) {
        // Content height is whole rows of CELL. With 12 entries in 5 columns: 3 rows = 72 px, less
        // the viewport, floored at 0.
        final int count = pane == 0 ? this.filtered.size() : this.frames.size(), cols = this.paneColumns(pane);
        // Integer division rounds the row count up, as ceil(count / cols).
        return Math.max(0, (count + cols - 1) / cols * CELL - this.viewportHeight());
    }

    /**
     * On the background and frame tab, scroll belongs to pane 0 only. pane 1 uses frameScroll
     * and paneMax(1).
     */
    private double maxScroll() { return this.tab == 0 ? this.paneMax(0) : Math.max(0, ((this.filtered.size() + this.columns - 1) / this.columns) * CELL - this.viewportHeight()); }

    /**
     * True when the draft differs from the appearance the menu now holds.
     */
    private boolean dirtyVisuals() { return !this.draft().equals(this.field_2797.appearance()); }

    /**
     * Two conditions must both hold. The tint must be unchanged, NONE, or have a dye other than
     * class_1802.field_8162. Then either creative() holds or the menu's count covers every
     * material cost.
     */
    private boolean canPay() { return (this.draftTint == this.field_2797.tint() || this.draftTint == PlateTint.NONE
        || PlateStyle.dye(this.draftTint) != class_1802.field_8162) && (this.creative() || this.costs().stream().allMatch(c -> this.field_2797.count(c.item()) >= c.amount())); }

    /**
     * Guard order: nothing to send, cannot pay, or a send still pending all return without
     * sending.
     */
    private void applyVisuals() {
        if (!this.dirtyVisuals() || !this.canPay() || this.applyTicks > 0) return;
        this.sentAppearance = this.draft();
        // 40 ticks pass before another apply is allowed, unless method_37432 sees the menu report
        // the sent appearance first.
        this.applyTicks = 40;
        DesignerPackets.send(this.field_2797.field_7763, this.sentAppearance);
        this.refresh();
    }

    /**
     * Calls the parent close directly, skipping this class's dirty check.
     */
    private void leaveDesigner() {
        this.closePrompt = false;
        super.method_25419();
    }

    private void returnToEditing() {
        this.closePrompt = false;
        this.dragging = false;
        this.refresh();
    }

    /**
     * With an unapplied draft, this opens the prompt instead of closing, drops any drag and
     * unfocuses the search so keys reach the prompt handler.
     */
    @Override public void method_25419() {
        if (this.dirtyVisuals()) {
            this.closePrompt = true;
            this.dragging = false;
            this.search.method_25365(false);
            this.refresh();
        } else super.method_25419();
    }

    /**
     * Central state sync, called after nearly every change. It clamps scroll, sets each widget's
     * visible and active flags, and repositions cells.
     */
    private void refresh() {
        this.scroll = Math.max(0, Math.min(this.scroll, this.maxScroll()));
        this.frameScroll = Math.max(0, Math.min(this.frameScroll, this.paneMax(1)));
        // The search box is hidden on the style tab and disabled while the prompt is shown.
        this.search.field_22764 = this.tab != 2;
        this.search.field_22763 = this.tab != 2 && !this.closePrompt;
        this.search.method_47404(text(this.tab == 0 ? "search_frames" : "search"));
        if (this.tab == 2) this.search.method_25365(false);
        for (int i = 0; i < this.categories.size(); i++) {
            final class_4185 button = this.categories.get(i);
            button.field_22764 = this.tab == 1;
            button.field_22763 = i != this.category && !this.closePrompt;
        }
        for (int i = 0; i < this.tabs.size(); i++) this.tabs.get(i).field_22763 = i != this.tab && !this.closePrompt;
        this.rotateButton.field_22763 = !this.closePrompt;
        this.copyButton.field_22763 = !this.closePrompt;
        // Paste is usable only once something has been copied.
        this.pasteButton.field_22763 = clipboard != null && !this.closePrompt;
        this.pasteButton.method_47400(class_7919.method_47407(text(clipboard == null ? "paste_empty" : "paste_tip")));
        for (int i = 0; i < this.lightButtons.size(); i++) {
            final class_4185 button = this.lightButtons.get(i);
            button.field_22764 = this.tab == 2;
            button.field_22763 = !this.closePrompt && this.draftLight != PlateAppearance.LIGHT_LEVELS.get(i);
        }
        this.glowButton.field_22764 = this.tab == 2;
        this.glowButton.field_22763 = !this.closePrompt;
        this.glowButton.method_25355(text(this.draftGlow ? "on" : "off"));
        this.applyButton.field_22764 = true;
        // The apply button stays visible but inactive during the prompt, with no change, when
        // unpayable, or while a send is pending.
        this.applyButton.field_22763 = !this.closePrompt && this.dirtyVisuals() && this.canPay() && this.applyTicks == 0;
        // The tooltip explains the first failing condition in that order. The pending-send state
        // has no key of its own.
        final String applyTip = !this.dirtyVisuals() ? "no_style_changes" : !this.canPay() ? "missing_materials" : "apply_style";
        // Rebuilding the tooltip only on change avoids a new tooltip object every tick.
        if (!applyTip.equals(this.applyTooltip)) {
            this.applyTooltip = applyTip;
            this.applyButton.method_47400(class_7919.method_47407(text(applyTip)));
        }
        // Pane 0 cells follow the main list and scroll, and frame cells follow frames and
        // frameScroll.
        this.positionChoices(this.cells, this.filtered, 0, this.scroll);
        this.positionChoices(this.frameCells, this.frames, 1, this.frameScroll);
    }

    /**
     * Maps pool slot i to list index first * cols + i. Slots past the end get choice -1 and are
     * hidden.
     */
    private void positionChoices(final List<ChoiceButton> buttons, final List<Integer> choices, final int pane, final double position) {
        final int cols = this.tab == 0 ? this.paneColumns(pane) : this.columns;
        // Splits the pixel offset into whole rows and a remainder. scroll 30 gives first = 1 and
        // offset = 6, so slot 0 shows index cols and sits 6 px above gridTop.
        final int first = (int) (position / CELL), offset = (int) (position % CELL);
        for (int i = 0; i < buttons.size(); i++) {
            final ChoiceButton cell = buttons.get(i);
            // Only tab 0 uses the pane width; other tabs fill all columns from gridX.
            final int index = first * cols + i;
            cell.choice = index < choices.size() ? choices.get(index) : -1;
            cell.method_46421(this.columnX(this.tab == 0 ? this.paneX(pane) : this.gridX(), i % cols));
            cell.method_46419(this.gridTop() + i / cols * CELL - offset);
            // Frame cells are shown only on tab 0. A cell counts as visible while any of its 22 px
            // overlaps the clipped viewport.
            cell.field_22764 = (pane == 0 || this.tab == 0)
                && cell.choice >= 0
                && cell.method_46427() < this.gridTop() + this.viewportHeight() && cell.method_46427() + 22 > this.clipTop();
            cell.field_22763 = cell.field_22764 && !this.closePrompt;
            if (cell.field_22764) {
                final class_2561 label = this.tab == 0
                    ? pane == 0 ? backgroundName(cell.choice) : frameName(cell.choice)
                    : this.tab == 1 ? this.plate(cell.choice, this.draftFrame).method_7964()
                    : colourName(PlateTint.values()[cell.choice]);
                cell.method_25355(label);
                // Coloured tints drop the label tooltip because dyeTooltip draws an item tooltip
                // for them instead; only NONE keeps the label.
                if (this.tab == 2 && cell.choice > 0) {
                    cell.method_47400(null);
                    cell.tooltipText = "";
                } else if (!label.getString().equals(cell.tooltipText)) {
                    cell.tooltipText = label.getString();
                    cell.method_47400(class_7919.method_47407(label));
                }
            }
        }
    }

    private class_2561 colourName(final PlateTint tint) {
        return tint == PlateTint.NONE ? text("no_colour") : new class_1799(PlateStyle.dye(tint)).method_7964();
    }

    /**
     * Per-tick update: ends the apply wait when the menu matches the sent appearance, otherwise
     * counts down.
     */
    @Override protected void method_37432() {
        super.method_37432();
        if (this.applyTicks > 0) {
            // Compares with equals, so any appearance equal to the sent one ends the wait.
            if (this.field_2797.appearance().equals(this.sentAppearance)) this.applyTicks = 0;
            else this.applyTicks--;
        }
        // Once the draft matches the menu while the prompt is open, for example after an apply
        // lands, the screen closes without asking.
        if (this.closePrompt && !this.dirtyVisuals()) {
            this.leaveDesigner();
            return;
        }
        this.refresh();
    }

    /* Scrollbar geometry for the single-grid tabs. */
    private int thumbHeight() { return Math.max(18, (int) (this.viewportHeight() * this.viewportHeight() / (double) (this.viewportHeight() + this.maxScroll()))); }
    /**
     * Maps scroll in 0..max onto the free track. Viewport 135 with max 105 gives a thumb of 135 *
     * 135 / 240 = 75 px. At scroll 52.5 the thumb sits 0.5 * 60 = 30 px down.
     */
    private int thumbY() { return this.gridTop() + (this.maxScroll() == 0 ? 0 : (int) (this.scroll / this.maxScroll() * (this.viewportHeight() - this.thumbHeight()))); }
    /**
     * Centres the thumb on the pointer. The result can leave the range; refresh() clamps it.
     */
    private void dragScroll(final double y) {
        final double travel = this.viewportHeight() - this.thumbHeight();
        // A zero travel means the thumb fills the track, so scroll is pinned to 0 to avoid
        // dividing by it.
        this.scroll = travel <= 0 ? 0 : (y - this.gridTop() - this.thumbHeight() / 2.0) / travel * this.maxScroll();
        this.refresh();
    }

    /**
     * Same thumb maths as dragScroll, but uses paneMax and writes whichever offset belongs to
     * dragPane.
     */
    private void dragPane(final double y) {
        final double max = this.paneMax(this.dragPane);
        final int h = Math.max(18, (int) (this.viewportHeight() * this.viewportHeight() / (double) (this.viewportHeight() + max)));
        final double travel = this.viewportHeight() - h, value = travel <= 0 ? 0 : (y - this.gridTop() - h / 2.0) / travel * max;
        if (this.dragPane == 0) this.scroll = value;
        else this.frameScroll = value;
        this.refresh();
    }

    /**
     * Draws nothing when the pane's content fits. The track colour depends on the theme, and the
     * thumb is highlighted while that pane is being dragged.
     */
    private void drawPaneTrack(final class_332 g, final int pane) {
        final double max = this.paneMax(pane);
        if (max <= 0) return;
        final int h = Math.max(18, (int) (this.viewportHeight() * this.viewportHeight() / (double) (this.viewportHeight() + max)));
        final double position = pane == 0 ? this.scroll : this.frameScroll;
        final int y = this.gridTop() + (int) (position / max * (this.viewportHeight() - h));
        g.method_25294(this.paneTrack(pane), this.gridTop(), this.paneTrack(pane) + 6, this.gridTop() + this.viewportHeight(), DesignerTheme.vanilla() ? 0xFF8B8B8B : 0xFF101419);
        DesignerTheme.scrollbar(g, this.paneTrack(pane), y, h, this.dragging && this.dragPane == pane);
    }

    /**
     * While the prompt is open, clicks go only to its two buttons and never reach the widgets
     * below.
     */
    @Override public boolean method_25402(final double x, final double y, final int button) {
        if (this.closePrompt) {
            // Both buttons get the press; each acts only if the click lands on it.
            this.leaveButton.method_25402(x, y, button);
            this.returnButton.method_25402(x, y, button);
            return true;
        }
        // On tab 0 a left press in a pane's 7 px track starts a drag on that pane, but only if the
        // pane can scroll.
        if (this.tab == 0 && button == 0) for (int pane = 0; pane < 2; pane++) if (x >= this.paneTrack(pane)
            && x < this.paneTrack(pane) + 7
            && y >= this.clipTop()
            && y < this.gridTop() + this.viewportHeight()
            && this.paneMax(pane) > 0) {
            this.dragging = true;
            this.dragPane = pane;
            this.dragPane(y);
            return true;
        }
        // Other tabs have one track at trackX with the same rules.
        if (this.tab != 0 && button == 0
            && x >= this.trackX()
            && x < this.trackX() + 7
            && y >= this.clipTop()
            && y < this.gridTop() + this.viewportHeight()
            && this.maxScroll() > 0) {
            this.dragging = true;
            this.dragScroll(y);
            return true;
        }
        return super.method_25402(x, y, button);
    }

    /**
     * While dragging, every movement re-derives the offset from the pointer's y alone.
     */
    @Override public boolean method_25403(final double x, final double y, final int button, final double dx, final double dy) {
        if (this.closePrompt) return true;
        if (this.dragging && button == 0) {
            if (this.tab == 0) this.dragPane(y);
            else this.dragScroll(y);
            return true;
        }
        return super.method_25403(x, y, button, dx, dy);
    }

    @Override public boolean method_25406(final double x, final double y, final int button) {
        if (this.closePrompt) return true;
        if (this.dragging && button == 0) { this.dragging = false; return true; }
        return super.method_25406(x, y, button);
    }

    /**
     * One wheel step moves one CELL. A positive vertical value scrolls toward the top.
     */
    @Override public boolean method_25401(final double x, final double y, final double vertical) {
        if (this.closePrompt) return true;
        if (this.tab == 0) for (int pane = 0; pane < 2; pane++) if (x >= this.paneX(pane)
            && x < this.paneTrack(pane) + 7
            && y >= this.clipTop()
            && y < this.gridTop() + this.viewportHeight()) {
            // The hit area includes the pane's scrollbar track, so wheeling over the track also
            // scrolls.
            if (pane == 0) this.scroll -= vertical * CELL; else this.frameScroll -= vertical * CELL;
            this.refresh();
            return true;
        }
        if (this.tab != 0 && x >= this.gridX()
            && x < this.trackX() + 7
            && y >= this.clipTop()
            && y < this.gridTop() + this.viewportHeight()) { this.scroll -= vertical * CELL; this.refresh(); return true; }
        return super.method_25401(x, y, vertical);
    }

    /**
     * During the prompt these three key codes return to editing and every key is swallowed.
     */
    @Override public boolean method_25404(final int key, final int scan, final int modifiers) {
        if (this.closePrompt) {
            // Key 256 here does not leave; the prompt can only be left through its leave button or
            // once the draft matches.
            if (key == 256 || key == 257 || key == 335) this.returnToEditing();
            return true;
        }
        if (key == 256) { this.method_25419(); return true; }
        // A focused search box takes keys first, so typing does not trigger the parent's key
        // handling. The second call keeps a key the box declines from falling through.
        if (this.search.field_22764 && this.search.method_25370()) return this.search.method_25404(key, scan, modifiers) || this.search.method_20315();
        return super.method_25404(key, scan, modifiers);
    }

    /**
     * Background layer: panels and insets, then preview, scrollbars and cost footer. Cells are
     * widgets and are drawn by the parent afterwards.
     */
    @Override protected void method_2389(final class_332 g, final float delta, final int mouseX, final int mouseY) {
        DesignerTheme.panel(g, this.field_2776, this.field_2800, this.mainWidth, this.field_2779);
        if (this.tab == 0) for (int pane = 0; pane < 2; pane++) DesignerTheme.inset(g, this.paneX(pane) - 3, this.gridTop() - 3, this.paneTrack(pane) + 10 - this.paneX(pane), this.gridHeight() + 3);
        else DesignerTheme.inset(g, this.gridX() - 3, this.gridTop() - 3, this.trackX() + 10 - this.gridX(), this.gridHeight() + 3);
        DesignerTheme.panel(g, this.sideX() + 1, this.field_2800, SIDE - 2, PREVIEW_HEIGHT);
        g.method_51439(this.field_22793, text("preview"), this.sideX() + 8, this.field_2800 + 8, DesignerTheme.label(), false);
        this.renderPreview(g);
        if (this.tab == 0) {
            this.drawPaneTrack(g, 0);
            this.drawPaneTrack(g, 1);
        }
        if (this.tab != 0 && this.maxScroll() > 0) {
            g.method_25294(this.trackX(), this.gridTop(), this.trackX() + 6, this.gridTop() + this.viewportHeight(), DesignerTheme.vanilla() ? 0xFF8B8B8B : 0xFF101419);
            DesignerTheme.scrollbar(g, this.trackX(), this.thumbY(), this.thumbHeight(), this.dragging);
        }
        this.renderRequirements(g);
    }

    /** Keeps required-material and inventory count rendering in one place. */
    private void renderRequirements(final class_332 g) {
        // Entries fill costColumns per row, 34 px apart, with the block anchored 10 px above the
        // panel bottom. An amount is coloured as missing unless the count covers it or creative()
        // holds.
        final List<VisualCost.Material> costs = this.costs();
        final int columns = this.costColumns(), rows = (costs.size() + columns - 1) / columns;
        for (int i = 0; i < costs.size(); i++) {
            final VisualCost.Material c = costs.get(i);
            // Math.max keeps one row of spacing when the list is empty.
            final int x = this.contentX() + i % columns * 34, y = this.field_2800 + this.field_2779 - 10 - Math.max(1, rows) * 18 + i / columns * 18;
            g.method_51433(this.field_22793, c.amount() + "×", x, y + 4, DesignerTheme.required(this.field_2797.count(c.item()) < c.amount() && !this.creative()), false);
            g.method_51427(new class_1799(c.item()), x + 14, y);
        }
    }

    /** Shows the item name and held count for a hovered requirement. */
    private void requirementTooltips(final class_332 g, final int mouseX, final int mouseY) {
        // Uses the same positions as renderRequirements, so hovering over an entry's 32 by 16 px
        // area matches what is drawn.
        final List<VisualCost.Material> costs = this.costs();
        final int columns = this.costColumns(), rows = (costs.size() + columns - 1) / columns;
        for (int i = 0; i < costs.size(); i++) {
            final int x = this.contentX() + i % columns * 34, y = this.field_2800 + this.field_2779 - 10 - Math.max(1, rows) * 18 + i / columns * 18;
            // Skips entries whose area does not contain the pointer.
            if (mouseX < x || mouseX >= x + 32 || mouseY < y || mouseY >= y + 16) continue;
            final VisualCost.Material c = costs.get(i);
            g.method_51437(this.field_22793, List.of(new class_1799(c.item()).method_7964(),
                    class_2561.method_43469("screen.sign_plates.material_count", c.amount(), this.field_2797.count(c.item()))),
                    Optional.empty(), mouseX, mouseY);
        }
    }

    /**
     * Renders the draft as a 3D item inside the preview panel below its 24 px label strip.
     */
    private void renderPreview(final class_332 g) {
        final class_1799 stack = PlateStyle.stack(this.draft());
        final class_4587 pose = g.method_51448();
        // Flushes pending draws before the scissor and pose change.
        g.method_51452();
        // Clips to the preview panel so a large or rotated model cannot spill out.
        g.method_44379(this.sideX() + 1, this.field_2800 + 24, this.sideX() + SIDE - 1, this.field_2800 + PREVIEW_HEIGHT - 1);
        pose.method_22903();
        // Centres on the preview area, pushed 110 forward in depth so it draws over the panel.
        pose.method_22904(this.sideX() + SIDE / 2.0, this.field_2800 + 24 + (PREVIEW_HEIGHT - 24) / 2.0, 110.0);
        // Scales the model to 90 px; the negative y turns the model's upward axis into the
        // screen's downward one.
        pose.method_22905(90.0F, -90.0F, 90.0F);
        if (this.angledPreview) {
            /* A fixed elevated view. */
            pose.method_22907(class_7833.field_40714.rotationDegrees(30.0F));
            pose.method_22907(class_7833.field_40716.rotationDegrees(-45.0F));
        }
        // Fixed light directions for this draw; class_308.method_24211 in the finally block
        // follows it.
        RenderSystem.setShaderLights(new Vector3f(-.2F, .3F, 1).normalize(), new Vector3f(.4F, -.2F, 1).normalize());
        try {
            this.field_22787.method_1480().method_23178(
                stack,
                class_811.field_4317,
                15_728_880,
                class_4608.field_21444,
                pose,
                this.field_22787.method_22940().method_23000(),
                this.field_22787.field_1687,
                0
            );
            g.method_51452();
        } finally {
            // The finally block keeps the pose stack, scissor and lighting balanced even if item
            // rendering throws.
            pose.method_22909();
            g.method_44380();
            class_308.method_24211();
        }
    }

    /**
     * Foreground labels use panel-relative coordinates, unlike the background pass, so x = 12 is
     * the content edge.
     */
    @Override protected void method_2388(final class_332 g, final int mouseX, final int mouseY) {
        g.method_51439(this.field_22793, this.field_22785, 12, 11, DesignerTheme.title(), false);
        if (this.tab == 0) {
            g.method_51439(this.field_22793, text("background_heading"), 12, 60, DesignerTheme.label(), false);
            g.method_51439(this.field_22793, text("frame_heading"), this.paneX(1) - this.field_2776, 60, DesignerTheme.label(), false);
        }
        if (this.tab == 2) {
            g.method_51439(this.field_22793, text("colour"), 12, 76, DesignerTheme.label(), false);
            g.method_51439(this.field_22793, text("emission"), 12 + this.mainWidth / 2, 29, DesignerTheme.label(), false);
            g.method_51439(this.field_22793, text("glow"), 12, 29, DesignerTheme.label(), false);
        }
        if (this.tab == 0) {
            if (this.filtered.isEmpty()) this.emptyMessage(g, "empty_backgrounds", 0);
            if (this.frames.isEmpty()) this.emptyMessage(g, "empty_frames", 1);
        } else if (this.filtered.isEmpty()) this.emptyMessage(g, "empty", -1);
    }

    /**
     * pane -1 centres the message in the whole grid; 0 or 1 centres it in that pane. Text is
     * wrapped to the width less 8, at least 24 px.
     */
    private void emptyMessage(final class_332 g, final String key, final int pane) {
        final int x = pane < 0 ? this.gridX() - this.field_2776 : this.paneX(pane) - this.field_2776;
        final int width = pane < 0 ? this.trackX() - this.gridX() : this.paneTrack(pane) - this.paneX(pane);
        final List<class_5481> lines = this.field_22793.method_1728(text(key), Math.max(24, width - 8));
        // Vertically centred in the viewport, and pinned to the top when the text is taller than
        // the viewport.
        int y = this.gridTop() - this.field_2800 + Math.max(0, (this.viewportHeight() - lines.size() * this.field_22793.field_2000) / 2);
        for (final var line : lines) {
            g.method_35719(this.field_22793, line, x + width / 2, y, 0xFFB0B0B0);
            y += this.field_22793.field_2000;
        }
    }

    /**
     * The parent draws the widgets and calls method_2389 and method_2388.
     */
    @Override public void method_25394(final class_332 g, final int mouseX, final int mouseY, final float delta) {
        this.method_25420(g);
        /* The designer's modal surface is drawn above its real widgets. For the
         * unsaved-change prompt the widgets beneath cannot be pressed either. */
        super.method_25394(g, this.closePrompt ? -10_000 : mouseX, this.closePrompt ? -10_000 : mouseY, delta);
        // The prompt replaces every tooltip, so nothing below it shows hover text.
        if (this.closePrompt) this.renderClosePrompt(g, mouseX, mouseY, delta);
        else {
            this.method_2380(g, mouseX, mouseY);
            this.dyeTooltip(g, mouseX, mouseY);
            this.requirementTooltips(g, mouseX, mouseY);
        }
    }

    /** Reports an unambiguous item name for every visible dye colour. */
    private void dyeTooltip(final class_332 g, final int mouseX, final int mouseY) {
        // Only for tint cells on tab 2 while the pointer is inside the grid's clipped area; the
        // first cell hit wins.
        if (this.tab != 2 || !this.overGrid(mouseX, mouseY)) return;
        for (final ChoiceButton cell : this.cells)
            if (cell.field_22764 && cell.choice > 0 && cell.method_25405(mouseX, mouseY)) {
                g.method_51446(this.field_22793, new class_1799(PlateStyle.dye(PlateTint.values()[cell.choice])), mouseX, mouseY);
                break;
            }
    }

    private void renderClosePrompt(final class_332 g, final int mouseX, final int mouseY, final float delta) {
        // Same box maths as the prompt buttons in method_25426, so the drawn panel and its buttons
        // line up.
        final int w = Math.min(300, this.field_2792 - 16), x = this.field_2776 + (this.field_2792 - w) / 2, y = this.field_2800 + (this.field_2779 - 102) / 2;
        /* Lift the prompt above rendered items. */
        g.method_51448().method_22903();
        // The 450 depth offset puts the dim layer and dialog over item icons drawn earlier.
        g.method_51448().method_46416(0, 0, 450);
        g.method_25294(0, 0, this.field_22789, this.field_22790, 0xB0000000);
        DesignerTheme.panel(g, x, y, w, 102);
        g.method_51439(this.field_22793, text("unapplied_title"), x + 10, y + 10, DesignerTheme.vanilla() ? 0xFF404040 : 0xFFFFD166, false);
        g.method_51440(this.field_22793, text("unapplied_message"), x + 10, y + 28, w - 20, DesignerTheme.label());
        this.leaveButton.method_25394(g, mouseX, mouseY, delta);
        this.returnButton.method_25394(g, mouseX, mouseY, delta);
        g.method_51448().method_22909();
    }

    /**
     * The parent's method_25421 is overridden to return false.
     */
    @Override public boolean method_25421() { return false; }

    /** An ordinary button drawn as a recycle glyph. */
    private final class PreviewRotateButton extends class_4185 {
        /**
         * Texture drawn as the button face in method_48579.
         */
        private static final class_2960 ICON = new class_2960("sign_plates", "textures/block/symbols/recycle.png");

        PreviewRotateButton(final int x, final int y) {
            super(x, y, 18, 18, text("rotate_preview"), button -> {}, class_4185.field_40754);
            this.updateTip();
        }

        private void updateTip() {
            this.method_47400(class_7919.method_47407(text(PlateEditorScreen.this.angledPreview ? "preview_front" : "preview_angled")));
        }

        /**
         * Toggles the preview between the front view and the 30/-45 degree view, then swaps the
         * tooltip to name the other view.
         */
        @Override public void method_25306() {
            PlateEditorScreen.this.angledPreview = !PlateEditorScreen.this.angledPreview;
            this.updateTip();
        }

        /**
         * Replaces the button's usual drawing with the icon alone, drawn at 12 px inside an 18 px
         * button.
         */
        @Override protected void method_48579(final class_332 g, final int mouseX, final int mouseY, final float delta) {
            g.method_51452();
            // With the vanilla theme the icon is darkened, less so (0.1 versus 0.25) while
            // hovered; otherwise it is drawn untinted.
            final float tint = DesignerTheme.vanilla() ? (this.method_25367() ? .1F : .25F) : 1;
            RenderSystem.setShaderColor(tint, tint, tint, 1);
            g.method_25290(ICON, this.method_46426() + 3, this.method_46427() + 3, 0.0F, 0.0F, 12, 12, 12, 12);
            g.method_51452();
            RenderSystem.setShaderColor(1, 1, 1, 1);
        }
    }

    /** Applies the draft without playing the click sound. */
    private final class VisualApplyButton extends class_4185 {
        /**
         * Delegates to applyVisuals, which re-checks every condition, so a press while inactive
         * still sends nothing.
         */
        VisualApplyButton(final int x, final int y) {
            super(x, y, 72, 20, text("apply"), button -> PlateEditorScreen.this.applyVisuals(), class_4185.field_40754);
        }

        /**
         * The override is left empty, so the parent's sound is not played here.
         */
        @Override public void method_25354(final class_1144 sounds) {}
    }

    /**
     * A pooled grid cell; its meaning depends on the current tab and on pane.
     */
    private final class ChoiceButton extends class_4185 {
        /**
         * -1 marks an empty slot that draws nothing and ignores presses.
         */
        private int choice = -1;
        private String tooltipText = "";
        /**
         * 0 for the main grid or background pane, 1 for the frame pane.
         */
        private final int pane;

        ChoiceButton(final int pane) {
            super(0, 0, 22, 22, class_2561.method_43473(), button -> {}, class_4185.field_40754);
            this.pane = pane;
        }

        /**
         * Clicks count only inside the visible viewport, so a cell half scrolled out cannot be hit
         * beyond the clip edge.
         */
        @Override protected boolean method_25361(final double x, final double y) {
            return (PlateEditorScreen.this.tab == 0
                ? PlateEditorScreen.this.overPane(x, y, this.pane)
                : PlateEditorScreen.this.overGrid(x, y)) && super.method_25361(x, y);
        }

        /**
         * Writes the choice into the draft field for the current tab. Nothing is sent until apply.
         */
        @Override public void method_25306() {
            if (this.choice < 0) return;
            if (PlateEditorScreen.this.tab == 1) { PlateEditorScreen.this.selected = this.choice; PlateEditorScreen.this.refresh(); }
            else if (PlateEditorScreen.this.tab == 0) {
                if (this.pane == 0) PlateEditorScreen.this.draftBackground = this.choice; else PlateEditorScreen.this.draftFrame = this.choice;
                PlateEditorScreen.this.refresh();
            } else { PlateEditorScreen.this.draftTint = PlateTint.values()[this.choice]; PlateEditorScreen.this.refresh(); }
        }

        @Override protected void method_48579(final class_332 g, final int mouseX, final int mouseY, final float delta) {
            if (this.choice < 0) return;
            // Outside the viewport field_22762 is cleared before drawing, even when the cell's own
            // bounds contain the pointer.
            if (PlateEditorScreen.this.tab == 0 ? !PlateEditorScreen.this.overPane(mouseX, mouseY, this.pane) : !PlateEditorScreen.this.overGrid(mouseX, mouseY)) {
                this.field_22762 = false;
            }
            // Marks the cell that equals the draft's current value for the tab, compared by index
            // or tint ordinal.
            final boolean current = PlateEditorScreen.this.tab == 0
                ? this.choice == (this.pane == 0 ? PlateEditorScreen.this.draftBackground : PlateEditorScreen.this.draftFrame)
                : PlateEditorScreen.this.tab == 1 ? this.choice == PlateEditorScreen.this.selected : this.choice == PlateEditorScreen.this.draftTint.ordinal();
            // On the symbol tab, also marks the symbol the menu opened with.
            final boolean original = PlateEditorScreen.this.tab == 1 && this.choice == PlateEditorScreen.this.field_2797.initialSymbol();
            // Clips drawing to the pane or grid viewport so partially scrolled cells are cut off
            // cleanly.
            g.method_44379(PlateEditorScreen.this.tab == 0 ? PlateEditorScreen.this.paneX(this.pane) : PlateEditorScreen.this.gridX(), PlateEditorScreen.this.clipTop(), PlateEditorScreen.this.tab == 0 ? PlateEditorScreen.this.paneTrack(this.pane) : PlateEditorScreen.this.trackX(), PlateEditorScreen.this.gridTop() + PlateEditorScreen.this.viewportHeight());
            DesignerTheme.slot(g, this.method_46426(), this.method_46427(), this.field_22758, this.field_22759, this.method_25367(), current, original);
            if (PlateEditorScreen.this.tab == 2) {
                final PlateTint tint = PlateTint.values()[this.choice];
                if (tint == PlateTint.NONE) this.checkerboard(g);
                else {
                    /* Colour swatch, the dye item and the held dye count. */
                    g.method_25294(this.method_46426() + 3, this.method_46427() + 3, this.method_46426() + 19, this.method_46427() + 19, 0xFF000000 | tint.getTintColor());
                    g.method_51427(new class_1799(PlateStyle.dye(tint)), this.method_46426() + 3, this.method_46427() + 2);
                    g.method_51448().method_22903();
                    // Moves to the cell's lower right, lifted to depth 210 to draw over the item,
                    // and scaled to 0.65. Drawing at minus the text width right-aligns the count
                    // at x + 21.
                    g.method_51448().method_46416(this.method_46426() + 21, this.method_46427() + 15, 210);
                    g.method_51448().method_22905(.65F, .65F, 1);
                    final String count = Integer.toString(PlateEditorScreen.this.field_2797.dyeCount(tint));
                    // A zero count is drawn in red, any other in white, with a shadow.
                    g.method_51433(PlateEditorScreen.this.field_22793, count, -PlateEditorScreen.this.field_22793.method_1727(count), 0,
                        PlateEditorScreen.this.field_2797.dyeCount(tint) == 0 ? 0xFFFF6868 : 0xFFFFFFFF, true);
                    g.method_51448().method_22909();
                }
            } else if (PlateEditorScreen.this.tab == 0 && this.choice == 0) this.checkerboard(g);
            else g.method_51427(PlateEditorScreen.this.tab == 0 ? PlateEditorScreen.this.layer(this.choice, this.pane) : PlateEditorScreen.this.plate(this.choice, PlateEditorScreen.this.draftFrame), this.method_46426() + 3, this.method_46427() + 3);
            g.method_44380();
        }

        /**
         * Fills the 16 px icon area with a 4 by 4 grid of 4 px squares, alternating two theme
         * colours by (x + y) parity.
         */
        private void checkerboard(final class_332 g) {
            for (int y = 0; y < 4; y++) for (int x = 0; x < 4; x++) g.method_25294(
                this.method_46426() + 3 + x * 4,
                this.method_46427() + 3 + y * 4,
                this.method_46426() + 7 + x * 4,
                this.method_46427() + 7 + y * 4,
                (x + y) % 2 == 0 ? (DesignerTheme.vanilla() ? 0xFFB4B4B4 : 0xFF98A3AE) : (DesignerTheme.vanilla() ? 0xFF888888 : 0xFF52606E)
            );
        }
    }
}
