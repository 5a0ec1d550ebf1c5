// Stand-in for Google Analytics' HitBuilders (a shut-down service): builds a hit as a map.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {

	public static class AppViewBuilder {

		protected final Map<String, String> hit = new LinkedHashMap<String, String>();

		public AppViewBuilder() {
			// Real builders key hits by Measurement Protocol names such as "&t", not "type".
			hit.put("type", "screenview");
		}

		public Map<String, String> build() {
			return new LinkedHashMap<String, String>(hit);
		}
	}

	public static class EventBuilder extends AppViewBuilder {

		public EventBuilder() {
			hit.put("type", "event");
		}

		public EventBuilder setCategory(String category) {
			hit.put("category", category);
			return this;
		}

		public EventBuilder setAction(String action) {
			hit.put("action", action);
			return this;
		}

		public EventBuilder setLabel(String label) {
			hit.put("label", label);
			return this;
		}
	}
}
