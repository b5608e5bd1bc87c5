/*
 * Uses the same full-version prompt layout and store button as Vantagem_full, but skip opens Saves
 * instead and finishes this screen. The store button leaves the screen open, and the back key is
 * consumed so only the buttons lead away.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

public class Vantagem_full_continue extends Activity implements View.OnClickListener {
	
protected Button bt_skip, bt_mercado;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.vantagem_full);
	    bt_skip = (Button) findViewById(R.id.bt_full_version_skip);
	    bt_mercado = (Button) findViewById(R.id.bt_market);
	    
	    //Actions
		bt_skip.setOnClickListener(this);
	    bt_mercado.setOnClickListener(this);

	}
	
	@Override
	public void onClick(View v) {
		
		if(v == bt_skip)
		{
			// Skip target is the only behaviour that differs from Vantagem_full, which opens
			// Saves_ng.
			Intent i = new Intent(this, Saves.class);
			startActivity(i);
			finish();
		}
		
		if(v == bt_mercado)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW,
			Uri.parse("market://details?id=mm.bedamanagercomp14"));
			startActivity(intent);			
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

}
