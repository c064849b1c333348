package com.evlera.common.entity;

/**
 * Holds the account of the current request's thread; a login filter sets it.
 */
public abstract class AccountHolder {

	private static final ThreadLocal<Account> CURRENT = new ThreadLocal<Account>();

	public static Account getCurrentAccount() {
		return CURRENT.get();
	}

	public static void setCurrentAccount(Account account) {
		CURRENT.set(account);
	}

}
