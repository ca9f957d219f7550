/*
 * Stores login state, password, account info, account id and phone number in one private
 * SharedPreferences file. One Editor is opened in the constructor and reused by every setter. Each
 * setter writes one key and commits synchronously, so the matching getter can read the value back
 * as soon as the setter returns.
 */
package app.dkm.arrisalah.config;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
  private static String PREF_NAME           = "KOPABI";
  private static final String KEY_IS_LOGGEDIN = "isLoggedIn";
  private static final String KEY_IS_PASSWORD = "setPassword";
  private static final String KEY_ACCOUNT_INFO = "accountInfo";
  private String KEY_ACCOUNT_ID = "accountId";
  private String KEY_PHONE_NUMBER = "phoneNumber";


  private SharedPreferences mSharedPreferences;

  private SharedPreferences.Editor editor;

  public AppPreferences(Context context) {
    mSharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    // The editor is shared by all setters, so each setter must commit its own change.
    editor = mSharedPreferences.edit();
  }


  public void setLogin(boolean isLoggedIn) {

    editor.putBoolean(KEY_IS_LOGGEDIN, isLoggedIn);

    // commit changes
    editor.commit();
  }

  public boolean isLoggedIn() {
    return mSharedPreferences.getBoolean(KEY_IS_LOGGEDIN, false);
  }

  public void setPassword(String  password){

    editor.putString(KEY_IS_PASSWORD, password);

    editor.commit();

  }
  public String getPassword() {
    return mSharedPreferences.getString(KEY_IS_PASSWORD, "");
  }


  public void setAccountInfo(String accountInfo){

    editor.putString(KEY_ACCOUNT_INFO, accountInfo);

    editor.commit();

  }

  /**
   * Unlike the other string getters, this one returns null rather than an empty string when
   * nothing was stored.
   */
  public String getAccountInfo() {
    return mSharedPreferences.getString(KEY_ACCOUNT_INFO,null);
  }

  public void setAccountId(String accountId){

    editor.putString(KEY_ACCOUNT_ID, accountId);
    editor.commit();

  }

  public String getAccountId() {
    return mSharedPreferences.getString(KEY_ACCOUNT_ID,"");
  }

  public void setPhoneNumber(String phoneNumber){

    editor.putString(KEY_PHONE_NUMBER, phoneNumber);
    editor.commit();

  }

  public String getPhoneNumber() {
    return mSharedPreferences.getString(KEY_PHONE_NUMBER,"");
  }


  /**
   * Removes every key in the file, the login flag included, so isLoggedIn returns false
   * afterwards.
   */
  public void clear() {
    editor.clear();
    editor.commit();
  }
}
