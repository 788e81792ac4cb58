package unnamed;

/** Asked to load a screen's page again. */
public interface LoadCallback {
	void reloadPage();
}
