/*
 * Base class for the app's screens. On creation it plays a slide-in animation, loads the stored
 * preferences, parses the saved account JSON into accountItem and creates a progress dialog for
 * subclasses. Every close path (finish, back press and the toolbar up button) ends in finish,
 * which plays the reverse slide. The title helpers install a toolbar from the layout as the action
 * bar and fill its title views. They must be called after setContentView, because they look views
 * up by id.
 */
package app.dkm.arrisalah.activities;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.config.AppPreferences;
import app.dkm.arrisalah.models.AccountItem;
import app.dkm.arrisalah.utils.TransparentProgressDialog;

import com.google.gson.Gson;

public class BaseActivity extends AppCompatActivity {

    /**
     * Public so subclasses and their callbacks can read them directly. onCreate sets preferences,
     * progressDialog and accountItem; accountItem stays null when no account JSON is stored.
     */
    public AppPreferences preferences;
    public TransparentProgressDialog progressDialog;
    public Context context;
    public AccountItem.ItemAccount accountItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called in onCreate so the slide applies to this activity's opening transition.
        transition_slide_right();

        preferences = new AppPreferences(this);
        if (preferences.getAccountInfo() != null) {
            accountItem = new Gson().fromJson(preferences.getAccountInfo(), AccountItem.ItemAccount.class);
        }

        progressDialog = new TransparentProgressDialog(this);
    }

    @Override
    public void finish(){
        // The animation override must come after super.finish() to replace the default closing
        // transition.
        super.finish();
        transition_slide_left();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * toolbar and title are view ids, altoolbar is the drawable id for the up arrow, toolbarcolor
     * is a background resource and txtcolor is a color resource. A layout without these ids causes
     * a NullPointerException.
     */
    public void setTitle(int toolbar, int title, String titlestr, int altoolbar, int toolbarcolor, int txtcolor){

        Toolbar toolbartitle = findViewById(toolbar);
        toolbartitle.setBackgroundResource(toolbarcolor);

        setSupportActionBar(toolbartitle);
        TextView mTitle = toolbartitle.findViewById(title);
        mTitle.setText(titlestr);
        mTitle.setTextColor(getResources().getColor(txtcolor));
        // Blanking the built-in title leaves only the custom TextView visible.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(altoolbar);
    }

    /**
     * Unlike setTitleWithSub2, this does not enable the up button. Instead it loads fonts/Hero.otf
     * and applies it to both title views, which it finds again through the whole activity rather
     * than through the toolbar.
     */
    public void setTitleWithSub(int toolbar, String title, String sub_title, int altoolbar, int toolbarcolor, int txtcolor){
        Toolbar toolbartitle = findViewById(toolbar);
        toolbartitle.setBackgroundResource(toolbarcolor);

        setSupportActionBar(toolbartitle);
        TextView mTitle = toolbartitle.findViewById(R.id.tv_title);
        mTitle.setText(title);
        TextView mTitle2 = toolbartitle.findViewById(R.id.tv_sub_title);
        mTitle2.setText(sub_title);
        mTitle.setTextColor(getResources().getColor(txtcolor));
        mTitle2.setTextColor(getResources().getColor(txtcolor));
        getSupportActionBar().setTitle("");

        // createFromAsset throws if the font file is missing from assets.
        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/Hero.otf");
        mTitle = findViewById(R.id.tv_title);
        mTitle.setTypeface(typeface);
        mTitle2 = findViewById(R.id.tv_sub_title);
        mTitle2.setTypeface(typeface);

    }

    public void setTitleWithSub2(int toolbar, String title, String sub_title, int altoolbar, int toolbarcolor, int txtcolor){
        Toolbar toolbartitle = findViewById(toolbar);
        toolbartitle.setBackgroundResource(toolbarcolor);

        setSupportActionBar(toolbartitle);
        TextView mTitle = toolbartitle.findViewById(R.id.tv_title);
        mTitle.setText(title);
        TextView mTitle2 = toolbartitle.findViewById(R.id.tv_sub_title);
        mTitle2.setText(sub_title);
        mTitle.setTextColor(getResources().getColor(txtcolor));
        mTitle2.setTextColor(getResources().getColor(txtcolor));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(altoolbar);
    }

    /**
     * The single int is used as the up-indicator drawable. The layout must contain tv_title and
     * tv_sub_title, which both get the Hero font.
     */
    public void setTitleHome(int toolbar, int altoolbar){

        Toolbar toolbartitle = findViewById(toolbar);
        setSupportActionBar(toolbartitle);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(altoolbar);
        getSupportActionBar().setTitle("");

        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/Hero.otf");
        TextView mTitle = findViewById(R.id.tv_title);
        mTitle.setTypeface(typeface);
        TextView mTitle2 = findViewById(R.id.tv_sub_title);
        mTitle2.setTypeface(typeface);
    }

    public void transition_slide_right(){

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }

    public void transition_slide_left(){
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }



}
