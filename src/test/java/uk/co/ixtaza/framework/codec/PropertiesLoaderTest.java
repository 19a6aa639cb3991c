/*
 * Checks that PropertiesLoader, given the application context, reads a key absent from the app's
 * properties as an empty string, zero and false instead of failing.
 */
package uk.co.ixtaza.framework.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PropertiesLoaderTest {
	@Test
	public void aKeyMissingFromTheAppsPropertiesReadsAsEmptyZeroAndFalse() {
		PropertiesLoader.setContext(RuntimeEnvironment.getApplication());
		assertEquals("", PropertiesLoader.getProperty("noSuchKey"));
		assertEquals(0, PropertiesLoader.getInt("noSuchKey"));
		assertFalse(PropertiesLoader.getBoolean("noSuchKey"));
	}
}
