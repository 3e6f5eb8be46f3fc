/*
 * Unit tests, without the UI, of extractsoapresult's entity decoding and its missing-tag case, and
 * of keyvaluestore returning the last value put or else the default.
 */
package com.meldenia.meldeniaPE;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
	@Test
	public void extractSoapResultUndoesEntitiesAndIsEmptyWithoutTheTag() throws Exception {
		String soap = "<a><XResult>[{&quot;n&quot;:&quot;A &amp;lt; B&quot;}] &lt;ok&gt;</XResult></a>";
		// Entities are decoded once: "&amp;lt;" ends as "&lt;".
		assertEquals("[{\"n\":\"A &lt; B\"}] <ok>", funcao._extractsoapresult(null, soap, "XResult"));
		assertEquals("", funcao._extractsoapresult(null, soap, "YResult"));
	}

	@Test
	public void keyValueStoreGivesTheLastValuePutElseTheDefault() throws Exception {
		keyvaluestore store = new keyvaluestore();
		store._initialize(null, RuntimeEnvironment.getApplication().getFilesDir().toString(), "store.db");
		assertEquals("none", store._get("Login", "none"));
		store._put("Login", "ana", "");
		// The second put replaces the first, and 7 reads back as the text "7".
		store._put("Login", 7, "");
		assertEquals("7", store._get("Login", "none"));
	}
}
