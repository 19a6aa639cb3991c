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
	public void readsDefaultPropertiesFromTheAppsAssets() {
		PropertiesLoader.setContext(RuntimeEnvironment.getApplication());
		assertEquals("GooglePlay", PropertiesLoader.getProperty2("gsPlatform"));
		assertEquals("en", PropertiesLoader.getProperty2("defaultLanguage"));
		assertFalse(PropertiesLoader.getBoolean("adSupported"));
		// a key that is missing reads as "", 0 and false
		assertEquals("", PropertiesLoader.getProperty2("noSuchKey"));
		assertEquals(0, PropertiesLoader.getInt("noSuchKey"));
		assertFalse(PropertiesLoader.getBoolean("noSuchKey"));
	}
}
