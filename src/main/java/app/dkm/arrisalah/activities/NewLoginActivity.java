/*
 * Takes a phone number, checks it with the server, and if an account exists saves it to
 * preferences and opens NewOtpActivity. The submit listener builds two forms of the number and
 * passes both to cekUser. The local form with a leading 0 is sent to the server check, and the +62
 * form is handed to the OTP screen. cekUser's asynchronous callback does the saving and
 * navigation, and this activity finishes only when a matching account is found.
 */
package app.dkm.arrisalah.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.config.AppPreferences;
import app.dkm.arrisalah.models.AccountItem;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewLoginActivity extends AppCompatActivity {

    private AppCompatButton submitBtn;
    private TextInputEditText phoneText;

    /**
     * Created in onCreate; cekUser's callback writes the account into it or clears it.
     */
    private AppPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);

        preferences = new AppPreferences(this);

        submitBtn = findViewById(R.id.submit);
        phoneText = findViewById(R.id.et_phone_text);

        buttonSubmitListener();
    }

    private void buttonSubmitListener() {
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field only shows a prompt; no request is made.
                if (!phoneText.getText().toString().isEmpty()) {
                    // For input 08123, temp becomes +628123 and phone stays 08123. For input 8123,
                    // temp becomes +628123 and phone becomes 08123.
                    if (phoneText.getText().toString().charAt(0) == '0') {
                        String temp = "+62" + phoneText.getText().toString().substring(1);
                        String phone = phoneText.getText().toString();

                        cekUser(temp, phone);
                    } else {
                        String temp = "+62" + phoneText.getText().toString();
                        String phone = "0" + phoneText.getText().toString();

                        cekUser(temp, phone);
                    }
                } else {
                    Toast.makeText(NewLoginActivity.this, "Masukkan nomor telpon", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void cekUser(String temp, String phone) {
        ApiInterface mApiService = ApiClient.getClient().create(ApiInterface.class);
        // Only the local form is checked by the server; the +62 form is kept for the OTP screen.
        Call<AccountItem> mService = mApiService.CheckAccount(phone);
        mService.enqueue(new Callback<AccountItem>() {
            @Override
            public void onResponse(Call<AccountItem> call, Response<AccountItem> response) {
                AccountItem body = response.body();
                if (body != null) {
                    // Any status other than Success falls through with no message.
                    if (body.status.equals("Success")) {
                        // A Success reply with no name counts as an unregistered number, so the
                        // login flag is set to false and preferences are cleared.
                        if (body.data.nama != null) {
                            preferences.setAccountId("000");
                            preferences.setPhoneNumber(phone);
                            // Stored as JSON; other screens read it back with Gson from
                            // getAccountInfo.
                            preferences.setAccountInfo(new Gson().toJson(body.data));

                            Bundle bundle = new Bundle();
                            Intent intent = new Intent(NewLoginActivity.this, NewOtpActivity.class);
                            // The OTP screen receives the +62 form under the key phone.
                            bundle.putString("phone", temp);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            // Finishing removes this screen from the back stack, so Back on the
                            // OTP screen does not return here.
                            finish();
                        } else {
                            preferences.setLogin(false);
                            preferences.clear();
                            Toast.makeText(NewLoginActivity.this, "Nomor tidak terdaftar!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(NewLoginActivity.this, "Error : null", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AccountItem> call, Throwable t) {
                Toast.makeText(NewLoginActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
