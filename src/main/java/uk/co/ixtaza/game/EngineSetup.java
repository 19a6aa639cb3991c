/*
 * Picks one of three sets of stage constants, resource ids and screen metrics by a version number,
 * and publishes them through static fields that other classes read directly. selectStage must run
 * before anything reads stageLogic, stageView or stageFactory, because they start as null and
 * sprite field initializers and the intro screen dereference them.
 */
package uk.co.ixtaza.game;

import uk.co.ixtaza.config.ConstantSource;
import uk.co.ixtaza.config.ResourceIds;
import uk.co.ixtaza.config.ScreenMetrics;
import uk.co.ixtaza.slot.impl.SmallScreenMetrics;
import uk.co.ixtaza.slot.impl.DefaultSlotTable;
import uk.co.ixtaza.slot.impl.ValueTable;
import uk.co.ixtaza.config.display.ConstantTable;
import uk.co.ixtaza.config.display.ConstantTable2;
import uk.co.ixtaza.config.display.MediumScreenMetrics;
import uk.co.ixtaza.constants.LargeScreenMetrics;
import uk.co.ixtaza.constants.IndexTable;

public class EngineSetup {
    public static AnimationIds stageLogic = null;
    public static TextureIds stageView = null;
    public static ScreenMetrics stageFactory = null;

    public static void selectStage(int version) {
        ConstantSource constantSource = null;
        ResourceIds resourceIds = null;
        // Versions 1, 2 and 3 each pick their own set; any other value, including 0 or a negative,
        // falls back to the version-2 set.
        if (version == 1) {
            constantSource = new ValueTable();
            resourceIds = new DefaultSlotTable();
            stageFactory = new SmallScreenMetrics();
        } else if (version == 2) {
            constantSource = new ConstantTable();
            resourceIds = new ConstantTable2();
            stageFactory = new MediumScreenMetrics();
        } else if (version == 3) {
            constantSource = new IndexTable();
            // Fully qualified because a different ConstantTable class is already imported from the
            // display package.
            resourceIds = new uk.co.ixtaza.constants.ConstantTable();
            stageFactory = new LargeScreenMetrics();
        } else {
            constantSource = new ConstantTable();
            resourceIds = new ConstantTable2();
            stageFactory = new MediumScreenMetrics();
        }
        stageLogic = new AnimationIds(constantSource);
        stageView = new TextureIds(resourceIds);
        // Runs last because it reads stageFactory, which each branch above has just assigned.
        applyStageSettings();
    }

    private static void applyStageSettings() {
        MainMenuScreen2.buttonGap = stageFactory.getY();
    }
}
