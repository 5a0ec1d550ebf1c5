// Stand-in for the in-app billing sample's IabResult (sample code with no package): how a billing
// call ended.
package com.google.example.billing;

public class IabResult {

	private final boolean isSuccess;
	private final String message;

	public IabResult(boolean isSuccess, String message) {
		this.isSuccess = isSuccess;
		this.message = message;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public boolean isFailure() {
		return !isSuccess;
	}

	public String getMessage() {
		return message;
	}
}
