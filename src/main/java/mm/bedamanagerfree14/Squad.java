package mm.bedamanagerfree14;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TableRow;

import java.util.ArrayList;

/**
 * The user's squad, read from jogadores. Two tabs: "choice" 0 (also when the extra is absent, as
 * from main_game) lists the attributes with MyCustomAdapter, 1 the contracts with
 * MyCustomAdapterContract. Switching restarts this activity, as Schedule does. Nothing is written.
 */
public class Squad extends Activity implements View.OnClickListener {
	
	protected Button bt_attributes, bt_contracts;
	protected View header_attributes, header_contracts;
	
	private int id_player;
	private int choice;
	
	private ArrayList<Jogador> jogadores = new ArrayList<Jogador>();
	
	SqlHandler_jogador sql_jogador;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.squad);
		Bundle extras = getIntent().getExtras();
		// "id_player" must be there; "choice" is only sent by the tabs below.
		id_player = extras.getInt("id_player");
		choice = extras.getInt("choice");
		
		sql_jogador = new SqlHandler_jogador(this);
		fillJogadores();
		sql_jogador.close();
		
		bt_attributes = (Button) findViewById(R.id.bt_squad_attributes);
		bt_contracts = (Button) findViewById(R.id.bt_squad_contracts);
		header_attributes = findViewById(R.id.squad_header_attributes);
		header_contracts = findViewById(R.id.squad_header_contracts);
		ListView lv = (ListView) findViewById(R.id.ListViewSquad);
		bt_attributes.setOnClickListener(this);
		bt_contracts.setOnClickListener(this);
		
		if(choice == 1){
			bt_attributes.setBackgroundResource(R.drawable.chou_branco);
			bt_contracts.setBackgroundResource(R.drawable.chou_laranja);
			header_attributes.setVisibility(View.GONE);
			header_contracts.setVisibility(View.VISIBLE);
			// player_ctc_row's sell button calls onClicklv (android:onClick), as the market rows do.
			lv.setAdapter(new MyCustomAdapterContract(this, jogadores));
		}else{
			bt_attributes.setBackgroundResource(R.drawable.chou_laranja);
			bt_contracts.setBackgroundResource(R.drawable.chou_branco);
			header_attributes.setVisibility(View.VISIBLE);
			header_contracts.setVisibility(View.GONE);
			lv.setAdapter(new MyCustomAdapter(this, jogadores));
		}
	}
	
	/**
	 * Each tab starts a fresh Squad with the same team and finishes this one.
	 */
	public void onClick(View v) {
		if(v == bt_attributes){
			Intent i = new Intent(this, Squad.class);
			i.putExtra("id_player", id_player);
			i.putExtra("choice", 0);
			jogadores.clear();
			startActivity(i);
			finish();
		}
		if(v == bt_contracts){
			Intent i = new Intent(this, Squad.class);
			i.putExtra("id_player", id_player);
			i.putExtra("choice", 1);
			jogadores.clear();
			startActivity(i);
			finish();
		}
	}
	
	/**
	 * The sell button of a contracts row (child 4 of its TableRow). Selling is a feature of the
	 * complete version, so it only shows the same notice as the transfer market.
	 */
	public void onClicklv(View v){
		Button btnChild = (Button)((TableRow)v.getParent()).getChildAt(4);
		if(v == btnChild){
			showPopUp6();
		}
	}
	
	/**
	 * Reads the team's players; the id comes from the int extra and is bound as a value. The list
	 * is ordered GK, DEF, MED, ATK.
	 */
	public void fillJogadores(){
		String query = "SELECT * FROM jogadores WHERE id_eq = ?";
		Cursor cursor = sql_jogador.selectQuery(query, new String[]{Integer.toString(id_player)});
		while(cursor.moveToNext()){
			jogadores.add(MySQLiteHelper_jogador.jogador(cursor));
		}
		cursor.close();
		Estrutura.SortPos_fieldplayers(jogadores);
	}
	
	private void showPopUp6(){
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("This option is only available in the complete version");
		helpBuilder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
					}
				});

		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}

}
