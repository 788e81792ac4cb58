// Stand-in for Cordova 2's PluginManager (org.apache.cordova), which is not served here: it only
// records whether it was initialised and the services (name, class name) it is given.
package org.apache.cordova;

import java.util.LinkedHashMap;

public class PluginManager {
	public final LinkedHashMap<String, String> services = new LinkedHashMap<String, String>();
	public boolean initialized;

	public void init() {
		initialized = true;
	}

	public void addService(String service, String className) {
		services.put(service, className);
	}
}
