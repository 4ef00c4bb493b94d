/*
 * Receives the start URL's load result. Success sets the core's startLoaded flag, which enables
 * later re-layouts; failure records a file-not-found error on the context with the URL that was
 * tried.
 */
package org.fenmevex.moml.core.framework;

final class StartUrlCallback implements LoadCallback {

	MOMLViewCore momlViewInternal;
	
	StartUrlCallback(MOMLViewCore momlViewInternal) {
		this.momlViewInternal = momlViewInternal;
	}

	@Override
	public final void onLoaded(boolean isLoaded) {

		if (isLoaded) {

			if (this.momlViewInternal.startLoaded == false) {
				this.momlViewInternal.startLoaded = true;
			}
		} else {

			this.momlViewInternal.momlContext.setError("xml.fileNotFound", "can't find START url XML file", this.momlViewInternal.loadedUrl); 
		}
	}
}
