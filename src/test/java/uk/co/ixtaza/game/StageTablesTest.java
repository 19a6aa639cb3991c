package uk.co.ixtaza.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.ixtaza.config.ConstantSource;
import uk.co.ixtaza.config.ResourceIds;
import uk.co.ixtaza.config.display.ConstantTable2;
import uk.co.ixtaza.constants.IndexTable;
import uk.co.ixtaza.framework.impl.ScreenManager;
import uk.co.ixtaza.slot.impl.DefaultSlotTable;
import uk.co.ixtaza.slot.impl.ValueTable;

/** The three stage sets give every getter the same number, and the ids they feed don't collide. */
@RunWith(RobolectricTestRunner.class)
public class StageTablesTest {

	private static void assertSetsAgree(Class<?> type, Object... sets) throws Exception {
		for (Method getter : type.getMethods()) {
			Object expected = getter.invoke(sets[0]);
			for (Object set : sets) {
				assertEquals(getter.getName(), expected, getter.invoke(set));
			}
		}
	}

	private static Set<Integer> ids(Object holder) throws Exception {
		Set<Integer> ids = new HashSet<>();
		for (Field field : holder.getClass().getFields()) {
			assertTrue(field.getName(), ids.add(field.getInt(holder)));
		}
		return ids;
	}

	@Test
	public void threeSetsAgreeAndIdsAreDistinct() throws Exception {
		assertSetsAgree(ConstantSource.class, new ValueTable(),
				new uk.co.ixtaza.config.display.ConstantTable(), new IndexTable());
		assertSetsAgree(ResourceIds.class, new DefaultSlotTable(), new ConstantTable2(),
				new uk.co.ixtaza.constants.ConstantTable());

		AnimationIds animations = new AnimationIds(new ValueTable());
		Set<Integer> used = ids(animations);
		for (int variant = 1; variant < 4; variant++) {
			assertTrue(used.add(animations.firstVariantAnimation + variant));
		}
		assertTrue(animations.firstVariantAnimation + 3 <= 92);

		TextureIds textures = new TextureIds(new ConstantTable2());
		used = ids(textures);
		for (int tile = 1; tile <= 32; tile++) {
			assertTrue(used.add(textures.tileSet + tile));
		}
		assertTrue(textures.tileSet + 32 <= 215);
	}

	private static int headerInt(String file, int skip) throws Exception {
		try (DataInputStream in = new DataInputStream(new FileInputStream("src/main/assets/gfx/" + file))) {
			in.skipBytes(skip);
			return in.readInt();
		}
	}

	@Test
	public void displayWidthPicksTheGroupFolderMetricsAndIdsOfTheShippedArt() throws Exception {
		String[] folders = { "small", "medium", "large" };
		int[][] sizes = { { 480, 320 }, { 800, 480 }, { 1280, 720 } };
		int[] tileSizes = { 37, 56, 83 };
		for (int i = 0; i < 3; i++) {
			ScreenManager screen = new ScreenManager(false, sizes[i][0], sizes[i][1]);
			EngineSetup.selectStage(screen.getScreenGroupId());
			assertEquals(folders[i], screen.getScreenGroupName());
			assertEquals(tileSizes[i], EngineSetup.stageFactory.getIndex());
			// every id handed out indexes the group's atlas regions and animations
			assertTrue(EngineSetup.stageView.tileSet + 32 < headerInt(folders[i] + "/pic.ndx", 4));
			assertTrue(EngineSetup.stageLogic.firstVariantAnimation + 3 < headerInt(folders[i] + "/anim.ani", 0));
		}
		EngineSetup.selectStage(7);
		assertEquals(56, EngineSetup.stageFactory.getIndex());
	}
}
