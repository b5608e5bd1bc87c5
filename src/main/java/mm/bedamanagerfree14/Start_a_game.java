/*
 * Starts a new game. On creation it loads the initial teams, stadiums, managers and players into a
 * Load_db, wraps that in an Estrutura, and then asks for the manager's name. A valid name is set
 * on the first manager, and the Estrutura is handed over through the application object before
 * moving to ng_choose_team with division 3.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.io.IOException;

public class Start_a_game  extends Activity implements View.OnClickListener{

	protected Button bt_ok;
	private Estrutura e;
	int grav;
	private Load_db db;
	String txt;


	
	@Override
	public void onCreate(Bundle savedInstanceState){

	    super.onCreate(savedInstanceState);
	    
	    loadNew_Game();
	    
		setContentView(R.layout.insert_manager);
		
		bt_ok = (Button) findViewById(R.id.bt_OK);
		bt_ok.setOnClickListener(this);
		

		

		// getExtras() is null when the intent has no extras, so this screen has to be started with
		// the gravac int; the value goes to the Estrutura built in loadNew_Game, which must
		// therefore run first.
		grav = getIntent().getExtras().getInt("gravac");
		e.setGravacao(grav);
				
		
	}
	

	@Override
	public void onClick(View v) {
	    
		if (v ==bt_ok){
			EditText et = (EditText) findViewById(R.id.Your_name);
			String str = et.getText().toString();
			txt=str;
			// The split check runs before the contains checks: "a\nb" gives two lines and shows
			// the warning without clearing the field, while "abc\n" splits into one line and
			// reaches the newline check, which clears it.
			String[] lines = txt.split("\r\n|\r|\n");
			
			if (str == null || str.length() == 0){
				// An empty name is replaced by a default rather than rejected.
				txt="The new Mister";
				advance (txt);
			}
			
			else if (lines.length>1){
				showPopUp5();
			}
			
			else if (str.contains("\n")) {
				et.setText("");
				showPopUp5();
			}	
			else if (str.contains("|") ) {
				et.setText("");
				showPopUp5();
			}
			else if (str.contains("//") ) {
				et.setText("");
				showPopUp5();
			}
			else
				advance (str);
	    
	}
		
	}
	
	public void  loadNew_Game (){
		

		db = new Load_db();

		// An IOException from any of these loads is only printed, and the later steps still run on
		// whatever was loaded.
		try {
			db.loadEquipas(this);
			db.loadEstadio(this);
			db.loadTreinador(this);
			db.loadJogadores(this);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		db.loadPlanteis();
		db.OrdenarClassificacao();
		e =new Estrutura(1,1,db);
	}
	
	private void showPopUp5(){

		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("Invalid Name (don't use Enter, '|' or '//' key)");
		
		helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
		             @Override
		             public void onClick(DialogInterface dialog, int which) {
		             // Do nothing, but close dialog
		             }
		         });
		 
		 AlertDialog helpDialog = helpBuilder.create();
		 helpDialog.show();
		 
	 } 
	
	 
	public void advance (String txt ){

		// Only the first manager in the list receives the name.
		db.getTreinadores().get(0).setNome_manager(txt);
		
		int div = 3;
		
		// The Estrutura is not put in the Intent but stored on the application, which must be a
		// PassarEstrutura.
		Intent i = new Intent(this,ng_choose_team.class);
			
		i.putExtra("division", div);
		
		((PassarEstrutura) getApplication()).setSomeVariable(e);

		startActivity(i);finish();
	
		
	}
	 

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    // Back is swallowed, so the name screen can only be left through OK.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    return true;
	    } 
	    
	        return super.onKeyDown(keyCode, event);

	}
	 
}
