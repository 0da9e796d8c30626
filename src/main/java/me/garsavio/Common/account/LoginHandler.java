/*
 * Handler that takes a LoginResult from the message object and passes it to
 * AccountManager.saveLoginResult with immediate=true, so deferred results are applied on the
 * looper it was built with.
 */
package me.garsavio.Common.account;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import me.garsavio.Common.api.LoginResult;

class LoginHandler extends Handler {

	final AccountManager accountManager;

	LoginHandler(AccountManager manager, Looper looper) {
		super(looper);
		
		accountManager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		LoginResult result = (LoginResult) msg.obj;
		accountManager.saveLoginResult(result, true);

		super.handleMessage(msg);
	}

}
