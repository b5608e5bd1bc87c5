/*
 * Menu that sends the player to one of two transfer-market screens, TranfersMarket_field or
 * Choose_mercado. It passes on the player's team id received as the "id_player" extra. Each choice
 * finishes this activity, and Back is consumed, so a button is the only way out.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

public class Mercado_transf extends Activity implements View.OnClickListener{

	protected Button bt_attributes;
	protected Button bt_name;
	
	/**
	 * Read once in onCreate; 0 if the extra is missing, and getExtras() must not be null.
	 */
	private int id_eq_player;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.mercado_transf);
        
        this.bt_attributes = (Button) findViewById(R.id.merc_bt_1);
        this.bt_name = (Button) findViewById(R.id.merc_bt_2);
        
        bt_attributes.setOnClickListener(this);
        bt_name.setOnClickListener(this);
      
        Bundle extras = getIntent().getExtras();
	    id_eq_player = extras.getInt("id_player");
       
    }

	@Override
	public void onClick(View v) {
		
		if(v == bt_attributes){
			Intent i = new Intent(this, TranfersMarket_field.class);
			i.putExtra("id_player", id_eq_player);
			startActivity(i);
			// finish() takes the menu off the back stack, so returning from the market does not
			// land here.
			finish();
			
		}
		if(v == bt_name){
			Intent i = new Intent(this, Choose_mercado.class);
			i.putExtra("id_player", id_eq_player);
			startActivity(i);
			finish();
		}		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	    if (keyCode == KeyEvent.KEYCODE_BACK) 
	    {
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	

}
