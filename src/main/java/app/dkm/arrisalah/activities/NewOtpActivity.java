/*
 * Verifies an SMS one-time code for the number passed in the "phone" extra. onCreate shows the
 * number and wires the submit button, then asks SmsSignIn to send the code, so every creation of
 * the screen sends one. Submit trims the input and rejects an empty one. On a match it stores the
 * logged-in flag in AppPreferences and finishes; a wrong code leaves the screen open for another
 * try.
 */
package app.dkm.arrisalah.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.config.AppPreferences;

import com.google.android.material.textfield.TextInputEditText;

import signin.SmsSignIn;

/**
 * Asks for the one-time code that the SMS sign-in service sends to the "phone" extra, and on the
 * right code logs the member in and returns to the screen that asked for log-in.
 */
public class NewOtpActivity extends AppCompatActivity {

    private TextInputEditText otpText;
    private String phone;

    private AppPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_otp);

        preferences = new AppPreferences(this);
        // The extra must be present, because the code is both sent to and verified against this
        // number.
        phone = getIntent().getExtras().getString("phone");

        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        otpText = findViewById(R.id.et_otp_text);
        AppCompatButton submitBtn = findViewById(R.id.submit);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = otpText.getText().toString().trim();
                if (code.isEmpty()) {
                    Toast.makeText(NewOtpActivity.this, "Masukkan kode OTP", Toast.LENGTH_SHORT).show();
                } else if (SmsSignIn.verify(phone, code)) {
                    // The flag is stored before finish, so the calling screen reads it as logged
                    // in when it resumes.
                    preferences.setLogin(true);
                    finish();
                } else {
                    Toast.makeText(NewOtpActivity.this, "Kode OTP salah", Toast.LENGTH_SHORT).show();
                }
            }
        });

        SmsSignIn.sendCode(phone);
    }
}
