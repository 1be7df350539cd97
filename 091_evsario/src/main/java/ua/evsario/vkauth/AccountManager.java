package ua.evsario.vkauth;

import java.util.concurrent.ConcurrentHashMap;

/** The accounts by lower-cased name. */
public class AccountManager {

    public static ConcurrentHashMap<String, Account> accounts = new ConcurrentHashMap<>();

    public static Account getAccount(String name) {
        return accounts.get(name.toLowerCase());
    }

    public static Account createAccount(String name, String password, int vk, boolean auth) {
        Account account = new Account(name, password, vk, auth);
        accounts.put(name.toLowerCase(), account);
        return account;
    }
}
