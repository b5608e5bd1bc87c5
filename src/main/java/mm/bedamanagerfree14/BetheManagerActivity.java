package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Main menu and launcher screen. New game goes through Vantagem_full to Saves_ng, Continue through
 * Vantagem_full_continue to Saves. main_game comes back here with "return to main menu".
 */
public class BetheManagerActivity extends Activity implements View.OnClickListener {
	
	protected Button bt_new, bt_continue;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);
		bt_new = (Button) findViewById(R.id.bt_menu_new_game);
		bt_continue = (Button) findViewById(R.id.bt_menu_continue);
		
		bt_new.setOnClickListener(this);
		bt_continue.setOnClickListener(this);
	}
	
	/**
	 * Both paths finish the menu, as the other screens of the chain do, so a later return from
	 * main_game does not stack a second menu on top of this one.
	 */
	public void onClick(View v) {
		if(v == bt_new){
			Intent i = new Intent(this, Vantagem_full.class);
			startActivity(i);
			finish();
		}
		if(v == bt_continue){
			Intent i = new Intent(this, Vantagem_full_continue.class);
			startActivity(i);
			finish();
		}
	}

}
