/*
 * For small, medium and large displays, checks the asset folder name that ScreenManager gives the
 * width and the tile size that EngineSetup.selectStage installs for that group. An unlisted group
 * id, 7, gets the medium tile size of 56.
 */
package uk.co.ixtaza.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.ixtaza.framework.impl.ScreenManager;

/** The display's width picks the stage set: its asset folder and metrics. */
@RunWith(RobolectricTestRunner.class)
public class StageTablesTest {

	@Test
	public void displayWidthPicksTheGroupFolderAndMetrics() {
		String[] folders = { "small", "medium", "large" };
		int[][] sizes = { { 480, 320 }, { 800, 480 }, { 1280, 720 } };
		int[] tileSizes = { 37, 56, 83 };
		// The three arrays line up by index: 800x480 gives "medium" and tile size 56.
		for (int i = 0; i < 3; i++) {
			ScreenManager screen = new ScreenManager(false, sizes[i][0], sizes[i][1]);
			EngineSetup.selectStage(screen.getScreenGroupId());
			assertEquals(folders[i], screen.getScreenGroupName());
			assertEquals(tileSizes[i], EngineSetup.stageFactory.getTileSize());
		}
		EngineSetup.selectStage(7);
		assertEquals(56, EngineSetup.stageFactory.getTileSize());
	}
}
