/*
 * Runs a transfer-market screen for buying field players from other teams. Four seek bars set
 * minimum defence, passing, attacking and skill values; the search button then loads every
 * matching non-goalkeeper into five parallel lists and shows them through a custom list adapter.
 * The same lists let a chosen player id be resolved to its team and position, which the squad-size
 * checks need before a purchase screen is opened. The back and goalkeeper buttons clear the lists,
 * close the player database handler and finish the screen. The hardware back key is swallowed, so
 * leaving goes through these buttons.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

public class TranfersMarket_field extends Activity implements 
		View.OnClickListener,
		SeekBar.OnSeekBarChangeListener {

	// init
	protected Button bt_gk;
	protected Button bt_fp;
	protected Button bt_search;
	protected Button bt_back;
	protected TextView def;
	protected TextView atk;
	protected TextView skill;
	protected TextView pass;
	protected TextView result;
	protected SeekBar seek_def;
	protected SeekBar seek_atk;
	protected SeekBar seek_skill;
	protected SeekBar seek_pass;
	private ListView lv1;
	/**
	 * id_eq_player is the user's own team, read from the launching intent; id_jogador, id_equipa
	 * and pos_jogador hold the selected player; the n-prefixed counts are filled by numPositions.
	 */
	private int id_eq_player, id_equipa, id_jogador, ndef, natk, ngk, nmed, ntotal, ntotal_mine;
	private String pos_jogador;
	SqlHandler_jogador sql_jogador;

	/**
	 * Filter thresholds used by the search; they change only when a seek bar drag ends, not while
	 * it moves.
	 */
	private int def_num= 0;
	private int atk_num= 0;
	private int pass_num= 0;
	private int skill_num= 0;
	private int result_num= 0;
	private ArrayList<String> clubs= new ArrayList<String>();
	/**
	 * Parallel lists: index k in nomes2, id_e2, id_j2, salarios2 and posicoes2 describes the same
	 * result row, so they must always be filled and cleared together.
	 */
	private ArrayList<String> nomes2= new ArrayList<String>();
	private ArrayList<Integer> id_e2= new ArrayList<Integer>();
	private ArrayList<Integer> id_j2= new ArrayList<Integer>();
	private ArrayList<Integer> salarios2= new ArrayList<Integer>();
	private ArrayList<String> posicoes2= new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transfer_market_field);

		Bundle id_extra = getIntent().getExtras();
		// Requires the intent to carry extras with an "id_player" int; getExtras returns null
		// otherwise and this line would fail.
		id_eq_player = id_extra.getInt("id_player");
		sql_jogador= new SqlHandler_jogador(this);
		bt_gk = (Button)findViewById(R.id.transf_gk_fp);
		bt_fp = (Button)findViewById(R.id.transf_fieldP_fp);
		bt_search = (Button)findViewById(R.id.transf_search_fp);
		bt_back= (Button)findViewById(R.id.transf_exit_fp);
		seek_def = (SeekBar)findViewById(R.id.transf_seek_def_fp);
		seek_pass = (SeekBar)findViewById(R.id.transf_seek_pass_fp);
		seek_atk = (SeekBar)findViewById(R.id.transf_seek_atk_fp);
		seek_skill = (SeekBar)findViewById(R.id.transf_seek_skill_fp);
		def = (TextView)findViewById(R.id.transf_def_fp);
		pass = (TextView)findViewById(R.id.transf_pass_fp);
		atk= (TextView)findViewById(R.id.transf_atk_fp);
		skill= (TextView)findViewById(R.id.transf_skill_fp);
		result= (TextView)findViewById(R.id.transf_results_fp);

		bt_back.setOnClickListener(this);
		bt_search.setOnClickListener(this);
		bt_gk.setOnClickListener(this);
		bt_fp.setOnClickListener(this);
		seek_def.setOnSeekBarChangeListener(this);
		seek_atk.setOnSeekBarChangeListener(this);
		seek_pass.setOnSeekBarChangeListener(this);
		seek_skill.setOnSeekBarChangeListener(this);

		// posicoes zero
		atk.setText(Integer.toString(atk_num));
		skill.setText(Integer.toString(skill_num));
		def.setText(Integer.toString(def_num));
		pass.setText(Integer.toString(pass_num));

		// alterar listview
		lv1 = (ListView) findViewById(R.id.transf_ListView_fp);
		// The adapter starts on the empty lists, so the list is blank until the first search.
		lv1.setAdapter(new MyCustomAdapterContract_transf(this, clubs,id_e2,id_j2,nomes2,posicoes2,salarios2));
	}

	@Override
	public void onClick(View v) {
		// The three button checks are separate ifs, but a view matches at most one, so only one
		// branch runs per click.
		if (v==bt_back) {
			Intent i = new Intent(this, main_game.class);
			i.putExtra("id_player", id_eq_player);
			startActivity(i);
			nomes2.clear();
			id_e2.clear();
			id_j2.clear();
			salarios2.clear();
			posicoes2.clear();
			// The handler is closed before finish so the next screen does not share an open handle
			// from this one.
			sql_jogador.close();
			finish();
		}
		if (v==bt_gk) {
			Intent i= new Intent(this,TransferMarket.class);
			i.putExtra("id_player", id_eq_player);
			nomes2.clear();
			id_e2.clear();
			id_j2.clear();
			salarios2.clear();
			posicoes2.clear();
			startActivity(i);
			sql_jogador.close();
			finish();
		}
		if (v==bt_search) {
			// Only the five result lists are cleared here; clubs is not.
			nomes2.clear();
			id_e2.clear();
			id_j2.clear();
			salarios2.clear();
			posicoes2.clear();
			FP_search(id_eq_player,def_num, pass_num,atk_num,skill_num);
			fillClubs();
			// A new adapter is set so the list is redrawn from the freshly filled lists.
			lv1.setAdapter(new MyCustomAdapterContract_transf(this, clubs,id_e2,id_j2,nomes2,posicoes2,salarios2));
			// The result count comes from nomes2, which stays the same size as the other four
			// lists; exactly one match shows "1 Result", zero or several use the plural.
			result_num= nomes2.size();
			if (result_num==1) {
				result.setText(Integer.toString(result_num)+" Result");
			}
			else {
				result.setText(Integer.toString(result_num)+" Results");
			}

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		//REPLACES the default functionality of the Back btn
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true marks the back key as handled, so the activity does not close on it.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onProgressChanged(SeekBar seekb, int progress, boolean fromUser) 
	{
		if (seekb== seek_def) {
			def.setText(""+progress);
		}
		if (seekb== seek_atk) {
			atk.setText(""+progress);
		}
		if (seekb== seek_skill) {
			skill.setText(""+progress);
		}
		if (seekb== seek_pass) {
			pass.setText(""+progress);
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekb) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekb) {
		// The value is committed once, when the user lifts the finger, so a search uses what the
		// labels showed at that moment.
		if (seekb== seek_def) {
			def_num=seekb.getProgress();
		}
		if (seekb== seek_atk) {
			atk_num=seekb.getProgress();
		}
		if (seekb== seek_pass) {
			pass_num=seekb.getProgress();
		}
		if (seekb== seek_skill) {
			skill_num=seekb.getProgress();
		}    
	}

	public void onClicklv(View v) {
		// Takes the fifth child (index 4) of the clicked view's parent row and shows the popup
		// only when the clicked view is that child.
		Button btnChild = (Button) ((TableRow) v.getParent()).getChildAt(4);
		if(v == btnChild ) showPopUp6();

	}

	/**
	 * Maps an error code to a warning dialog; codes 1 to 5 each get their own message and any
	 * other value shows nothing.
	 */
	public void abortTransf_txt(int idError){
		if (idError==1) {
			AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
			helpBuilder.setTitle("Warning!");
			helpBuilder.setMessage("CAN´T BUY!\n The player's team has a minimum of 18 players");
			helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {// Do nothing 
				}
			});
			AlertDialog helpDialog = helpBuilder.create();
			helpDialog.show();
		}
		else if (idError==2) {
			AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
			helpBuilder.setTitle("Warning!");
			helpBuilder.setMessage("CAN´T BUY!\nThe player's team has a minimum of  5 defenders");
			helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Do nothing 
				}
			});
			AlertDialog helpDialog = helpBuilder.create();
			helpDialog.show();

		}
		else if (idError==3) {
			AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
			helpBuilder.setTitle("Warning!");
			helpBuilder.setMessage("CAN´T BUY!\nThe player's team has a minimum of  5 midfielders");
			helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Do nothing 
				}
			});
			AlertDialog helpDialog = helpBuilder.create();
			helpDialog.show();

		}
		else if (idError==4) {
			AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
			helpBuilder.setTitle("Warning!");
			helpBuilder.setMessage("CAN´T BUY!\nThe player's team has a minimum of  3 forwards");
			helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Do nothing 
				}
			});
			AlertDialog helpDialog = helpBuilder.create();
			helpDialog.show();

		}
		else if (idError==5) {
			AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
			helpBuilder.setTitle("Warning!");
			helpBuilder.setMessage("CAN´T BUY!\nYou can't have more than 25 players");
			helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Do nothing 
				}
			});
			AlertDialog helpDialog = helpBuilder.create();
			helpDialog.show();

		}
	}

	public void goNegociate(){
		// Passes the user's team, the selected player and that player's team to the purchase
		// screen; equipa_do_jogador must have set them first, or they keep their previous or
		// default values.
		Intent i= new Intent(this,Player_buy_tmarket.class);
		i.putExtra("id_player", id_eq_player);
		i.putExtra("id_j", id_jogador);
		i.putExtra("id_e", id_equipa);
		// The database handler is closed, but the activity is not finished.
		sql_jogador.close();
		startActivity(i);
	}
	//________________________________Variadas___________________________________
	public void equipa_do_jogador(int id){
		int k=0;
		while (k< id_j2.size()) {
			if(id==id_j2.get(k)) {
				id_jogador= id;
				id_equipa= id_e2.get(k);
				pos_jogador= posicoes2.get(k);
				break;
			}
			k++;
		}
	}

	/**
	 * Must run after equipa_do_jogador, because numPositions counts the selected player's team and
	 * pos_jogador must be non-null. The checks run in order and the first match wins: with ntotal
	 * 20, pos_jogador "DEF" and ndef 5 the result is 2, while 0 means no rule blocked the
	 * purchase.
	 */
	public int condicoesTransf(){
		numPositions();
		int idError= 0;
		if (ntotal< 19) {
			idError=1;
		}
		else if (pos_jogador.equals("DEF") && ndef==5) {
			idError= 2;
		}
		else if (pos_jogador.equals("MED") && nmed==5) {
			idError= 3;
		}
		else if (pos_jogador.equals("ATK") && natk==3) {
			idError= 4;
		}
		else if (pos_jogador.equals("GK") && ngk==2) {
			idError= 6;
		}
		else if (ntotal_mine>=25) {
			idError= 5;
		}
		return idError;
	}

	/**
	 * Fills the per-position counts for id_equipa with four count queries, then counts every
	 * player on the user's team.
	 */
	public void numPositions(){
		String query = "SELECT count(id_jog) FROM jogadores WHERE id_eq = "+id_equipa+ " and posicao = 'GK' ";
		Cursor cursor = this.sql_jogador.selectQuery(query);

		// A count query returns one row, so the loop runs once and keeps that value.
		while(cursor.moveToNext()){
			// get the data into array, or class variable
			ngk= cursor.getInt(0);
		}
		cursor.close();

		query = "SELECT count(id_jog) FROM jogadores WHERE id_eq = "+id_equipa+ " and posicao = 'DEF' ";
		cursor = this.sql_jogador.selectQuery(query);

		while(cursor.moveToNext()){
			// get the data into array, or class variable
			ndef= cursor.getInt(0);
		}
		cursor.close();

		query = "SELECT count(id_jog) FROM jogadores WHERE id_eq = "+id_equipa+ " and posicao = 'MED' ";
		cursor = this.sql_jogador.selectQuery(query);

		while(cursor.moveToNext()){
			// get the data into array, or class variable
			nmed= cursor.getInt(0);
		}
		cursor.close();

		query = "SELECT count(id_jog) FROM jogadores WHERE id_eq = "+id_equipa+ " and posicao = 'ATK' ";
		cursor = this.sql_jogador.selectQuery(query);

		while(cursor.moveToNext()){
			// get the data into array, or class variable
			natk= cursor.getInt(0);
		}
		cursor.close();

		// ntotal only adds the four named positions; rows with any other posicao value are not
		// counted.
		ntotal=ngk+ndef+nmed+natk;

		// do numero de jogadores do meu time
		query = "SELECT count(id_jog) FROM jogadores WHERE id_eq = "+id_eq_player;
		cursor = this.sql_jogador.selectQuery(query);

		while(cursor.moveToNext()){
			// get the data into array, or class variable
			ntotal_mine= cursor.getInt(0);
		}
		cursor.close();

	}

	/**
	 * The comparisons are strict, so a slider left at 0 still drops players whose stat is 0, and a
	 * defence slider at 40 keeps only defence 41 and above. Goalkeepers and the user's own team
	 * are excluded. id_user is not used in the query.
	 */
	public void FP_search(int id_user,int def,int pass, int atk, int skill){
		String query = "SELECT id_eq, id_jog, nome, posicao, salario FROM jogadores WHERE id_eq <> "+id_eq_player+" AND posicao not like 'GK' AND defence > "+def+" AND passing > "+pass+" AND attacking > "+atk+" AND skill > "+skill ;
		Cursor cursor = this.sql_jogador.selectQuery(query);

		// Each row appends to all five lists in the same order, keeping their indexes aligned with
		// nomes2.
		while(cursor.moveToNext()){
			// get the data into array, or class variable
			id_e2.add(cursor.getInt(0));
			id_j2.add(cursor.getInt(1));
			nomes2.add(cursor.getString(2));
			posicoes2.add(cursor.getString(3));
			salarios2.add(cursor.getInt(4));
		}
		cursor.close();

	}

	/**
	 * Appends a fixed list of club names in a set order; it adds to clubs without clearing it
	 * first.
	 */
	public void fillClubs(){

		clubs.add("FC Barcelona");
		clubs.add("Bayern München");
		clubs.add("Real Madrid FC");
		clubs.add("Juventus FC");
		clubs.add("Manchester City");
		clubs.add("Chelsea FC");
		clubs.add("Manchester United");
		clubs.add("Borussia Dortmund");
		clubs.add("Internazionale FC");
		clubs.add("AC Milan");
		clubs.add("Paris Saint-Germain");
		clubs.add("Arsenal FC");
		clubs.add("Atlético de Madrid");
		clubs.add("AS Roma");
		clubs.add("Tottenham Hotspur");
		clubs.add("SSC Napoli");
		clubs.add("Valencia FC");
		clubs.add("SL Benfica");
		clubs.add("Liverpool FC");
		clubs.add("FC Zenit");
		clubs.add("ACF Fiorentina");
		clubs.add("FC Porto");
		clubs.add("Newcastle United");
		clubs.add("SS Lazio");
		clubs.add("Athletic Bilbao");
		clubs.add("Everton FC");  
		clubs.add("Shakhtar Donetsk");  
		clubs.add("Galatasaray SK");
		clubs.add("Sevilla FC"); 
		clubs.add("FC Rubin Kazan");
		clubs.add("FC Dynamo Kyiv");   
		clubs.add("Ol. de Marseille");
		clubs.add("Fenerbahce SK");
		clubs.add("Celtic FC");
		clubs.add("FC Schalke 04");
		clubs.add("AS Mónaco");
		clubs.add("Ajax FC");
		clubs.add("CSKA Moskva");
		clubs.add("Olympiacos FC");
		clubs.add("Ol. Lyonnais");
		clubs.add("PSV Eindhoven");  
		clubs.add("Málaga CF");
		clubs.add("Bayer Leverkusen");
		clubs.add("RSC Anderlecht");   
		clubs.add("Sporting CP");
		clubs.add("VfB Stuttgart");
		clubs.add("FC Basel");
		clubs.add("Besiktas JK");

	}

	/**
	 * Shows a single-button warning dialog whose button only dismisses it.
	 */
	private void showPopUp6() {
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("This option is only available in the complete version");
		helpBuilder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Do nothing 
			}
		});

		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();

	}
}
