package uk.co.ixtaza.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import uk.co.ixtaza.config.ConstantSource;
import uk.co.ixtaza.config.ResourceIds;
import uk.co.ixtaza.config.display.ConstantTable2;
import uk.co.ixtaza.constants.IndexTable;
import uk.co.ixtaza.slot.impl.DefaultSlotTable;
import uk.co.ixtaza.slot.impl.ValueTable;

/** The three stage sets give every getter the same number, and the ids they feed don't collide. */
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
}
