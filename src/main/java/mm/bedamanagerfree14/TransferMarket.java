/*
 * Screen for searching goalkeepers on other teams by minimum handling and concentration, and for
 * listing the matches. Two seek bars set the thresholds, which are saved to hand_num and conc_num
 * when a drag ends. The search button queries the database and fills five parallel lists, which a
 * custom adapter renders. equipa_do_jogador records the chosen player's team and position,
 * condicoesTransf reads those through numPositions and returns an error code, abortTransf_txt
 * shows the warning for that code, and goNegociate passes the ids on to the buying screen. The
 * back key is ignored, so the screen can only be left through the exit or field-player buttons.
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

public class TransferMarket extends Activity implements View.OnClickListener,SeekBar.OnSeekBarChangeListener{
	
	//Variaveis locais
	private int id_eq_player, id_equipa, id_jogador;
	/**
	 * Squad counts filled by numPositions: one per position plus a total for the selling team
	 * (id_equipa), and ntotal_mine for the user's own team.
	 */
	private int ngk, ndef, nmed, natk, ntotal, ntotal_mine;
	/**
	 * Position of the selected player; it stays null until equipa_do_jogador finds a match.
	 */
	private String pos_jogador;
	/**
	 * Thresholds used by the search; they are updated only when a seek-bar drag ends, not on every
	 * progress change.
	 */
	private int hand_num = 0, conc_num = 0;
	protected int result_num = 0;
	
	//Variaveis widget
	protected Button bt_gk, bt_fp, bt_search, bt_back;
	protected SeekBar seek_hand, seek_conc;
	protected TextView hand, conc, result;
	private ListView lv1;
	
	//Variaveis arrays
	private ArrayList<String> clubs = new ArrayList<String>();
	/**
	 * Parallel result lists: index i of id_e2, id_j2, nomes2, posicoes2 and salarios2 describes
	 * the same cursor row, so they must be cleared and filled together.
	 */
	private ArrayList<String> nomes2 = new ArrayList<String>();
	private ArrayList<Integer> id_e2 = new ArrayList<Integer>();
	private ArrayList<Integer> id_j2 = new ArrayList<Integer>();
	private ArrayList<Integer> salarios2 = new ArrayList<Integer>();
	private ArrayList<String> posicoes2 = new ArrayList<String>();
	
	SqlHandler_jogador sql_jogador;

	
	/**
	 * Requires an "id_player" extra holding the user's team id. The adapter is bound to the same
	 * list objects that later searches fill, and the lists are empty at this point, so the screen
	 * starts with no results.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transfer_market);
		
		//Recebe dados da atividade anterior
		id_eq_player = this.getIntent().getExtras().getInt("id_player");
		
		//Database
		sql_jogador = new SqlHandler_jogador(this);
		
		//Registo de Widgets
		bt_gk = (Button) findViewById(R.id.transf_gk);
		bt_fp = (Button) findViewById(R.id.transf_fieldP);
		bt_search = (Button) findViewById(R.id.transf_search);
		bt_back = (Button) findViewById(R.id.transf_exit);
		seek_hand = (SeekBar) findViewById(R.id.transf_seek_hand);
		seek_conc = (SeekBar) findViewById(R.id.transf_seek_conc);
		hand = (TextView) findViewById(R.id.transf_hand);
		conc = (TextView) findViewById(R.id.transf_conc);
		result = (TextView) findViewById(R.id.transf_results);
		
		//Actions
		bt_back.setOnClickListener(this);
		bt_search.setOnClickListener(this);
		bt_gk.setOnClickListener(this);
		bt_fp.setOnClickListener(this);
		seek_hand.setOnSeekBarChangeListener(this);
		seek_conc.setOnSeekBarChangeListener(this);
		
		//Inicia widgets
		hand.setText(Integer.toString(hand_num));
		conc.setText(Integer.toString(conc_num));
		
		lv1 = (ListView) findViewById(R.id.transf_ListView);
		lv1.setAdapter(new MyCustomAdapterContract_transf(this, clubs, id_e2, id_j2, nomes2, posicoes2, salarios2));
       
		
	}
	
	@Override
	public void onClick(View v) {	
		
		// Exit returns to main_game with the user's team id and clears the result lists before
		// finishing.
		if(v == bt_back){
			
			Intent i = new Intent(this, main_game.class);
			i.putExtra("id_player",id_eq_player);
			startActivity(i);
			
			nomes2.clear();
			id_e2.clear();
			id_j2.clear();
			salarios2.clear();
			posicoes2.clear();
			finish();
			
		}
		
		// Field-player search is a separate screen; it receives the same team id, and this one is
		// finished.
		if(v == bt_fp){
			Intent i = new Intent(this, TranfersMarket_field.class);
			i.putExtra("id_player",id_eq_player);
			startActivity(i);
			
			nomes2.clear();
			id_e2.clear();
			id_j2.clear();
			salarios2.clear();
			posicoes2.clear();
			finish();
		}
		
		if(v == bt_search){
			
			// Cleared first so that a new search replaces the earlier results instead of adding to
			// them.
			nomes2.clear();
			id_e2.clear();
			id_j2.clear();
			salarios2.clear();
			posicoes2.clear();
			
			GK_search(id_eq_player,hand_num,conc_num);
			
			fillClubs();
			// A new adapter is set so the ListView redraws from the refilled lists.
			lv1.setAdapter(new MyCustomAdapterContract_transf(this, clubs, id_e2, id_j2, nomes2, posicoes2, salarios2));
			
			//Numero de resultados
			result_num = nomes2.size();
        	// Singular text only for exactly one match: 1 gives "1 result", while 0 gives "0
        	// results" and 3 gives "3 results".
        	if(result_num == 1)
        		result.setText(Integer.toString(result_num)+" result");
        	else
        		result.setText(Integer.toString(result_num)+" results");
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the hardware back button does nothing on this
		// screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onProgressChanged(SeekBar seekb, int progress, boolean fromUser) {
		
		// The labels follow the bar live while dragging; any bar other than seek_hand is treated
		// as the concentration bar.
		if(seekb == seek_hand)
			hand.setText(""+progress+"");
		else
			conc.setText(""+progress+"");	
		
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}
	@Override
	public void onStopTrackingTouch(SeekBar seek) {
		// The value the search uses is saved here, when the touch ends, so the label can show a
		// value that is not yet saved while the user drags.
		if(seek == seek_hand)
			hand_num = seek.getProgress();
		else
			conc_num = seek.getProgress();
	}
	
	/**
	 * Looks up the child at index 4 of the clicked view's TableRow and reacts only when the click
	 * came from that button, showing the full-version notice.
	 */
	public void onClicklv(View v){
		
		Button btnChild = null;
		
		btnChild = (Button)((TableRow)v.getParent()).getChildAt(4);
		
		if(v == btnChild){
			showPopUp6();
			
		}
	}
	
	
	/**
	 * Maps condicoesTransf codes to warning dialogs: 1 for the selling squad size, 2 for the
	 * selling team's goalkeepers, 3 for a full user squad. Any other code, including 0, shows
	 * nothing.
	 */
	public void abortTransf_txt(int id_erro){
		if (id_erro == 1){
			AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
			helpBuilder.setTitle("Warning!");
			helpBuilder.setMessage("CAN´T BUY!\n The player's team has a minimum of 18 players");
			// An empty listener is enough, because pressing a dialog button dismisses the dialog.
			helpBuilder.setPositiveButton("Close",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
						}
					});

			// Remember, create doesn't show the dialog
			AlertDialog helpDialog = helpBuilder.create();
			helpDialog.show();	
		}
		else if(id_erro == 2){
			AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
			helpBuilder.setTitle("Warning!");
			helpBuilder.setMessage("CAN´T BUY!\nThe player's team has a minimum of 2 goalkeepers");
			helpBuilder.setPositiveButton("Close",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
						}
					});

			// Remember, create doesn't show the dialog
			AlertDialog helpDialog = helpBuilder.create();
			helpDialog.show();	
		}else if(id_erro == 3){
			AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
			helpBuilder.setTitle("Warning!");
			helpBuilder.setMessage("CAN´T BUY!\nYou can't have more than 25 players");
			helpBuilder.setPositiveButton("Close",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
						}
					});

			// Remember, create doesn't show the dialog
			AlertDialog helpDialog = helpBuilder.create();
			helpDialog.show();	
		}
	}
	
	/**
	 * Sends the user's team id and the selected player and team ids to Player_buy_tmarket; if
	 * equipa_do_jogador never matched, these hold the int default 0. The database handler is
	 * closed before the new screen starts, and this activity is not finished.
	 */
	public void goNegociate(){
		Intent i = new Intent(this, Player_buy_tmarket.class);
		i.putExtra("id_player",id_eq_player);
		i.putExtra("id_j",id_jogador);
		i.putExtra("id_e",id_equipa);
		this.sql_jogador.close();
		startActivity(i);
	}
	
	/**
	 * Linear scan of the last search results. If the id is not found, id_jogador, id_equipa and
	 * pos_jogador keep their previous values.
	 */
	public void equipa_do_jogador(int id){

		for(int i=0; i < id_j2.size(); i++)
		{
			// The Integer from the list is unboxed, so this is a numeric comparison rather than a
			// reference comparison.
			if(id == id_j2.get(i))
			{
				this.id_jogador = id;
				this.id_equipa = id_e2.get(i);
				this.pos_jogador = posicoes2.get(i);
				break;
			}		
		}
	}
	
	/**
	 * Returns 0 when the purchase is allowed, otherwise the first failing rule in this order: 1 if
	 * the selling team has fewer than 19 counted players, 2 if the target is a goalkeeper and that
	 * team has exactly 2, and 3 if the user already has 25 or more. Example: a selling team of 18
	 * gives 1 even when the other rules also fail. It depends on id_equipa and pos_jogador being
	 * set by equipa_do_jogador.
	 */
	public int condicoesTransf(){
		
		int idError = 0;
		
		// Counts must be refreshed first; otherwise the fields hold values from an earlier call or
		// zero.
		numPositions();
		
		if (ntotal < 19){
			idError = 1;
		}else if (pos_jogador.equals("GK") && ngk == 2){
			idError = 2;
		}else if (ntotal_mine >= 25){
			idError = 3;
		}
		
		return idError;	
	}
	
	/**
	 * Keeps only 'GK' rows outside the user's own team (id_eq_player). The comparisons are strict,
	 * so a threshold of 0 still excludes players with 0 in that attribute.
	 */
	public void GK_search(int id_user, int handling, int concentration){
		
		String query = "SELECT id_eq, id_jog, nome, posicao, salario FROM jogadores WHERE id_eq <> "+id_eq_player+" AND posicao like 'GK' AND handling > "+handling+" AND concentration > "+concentration+"";
		Cursor cursor = sql_jogador.selectQuery(query);
		
		// Each row is appended to all five lists in the same order, which keeps them
		// index-aligned.
		while (cursor.moveToNext()) {
			
			id_e2.add( cursor.getInt(0));
			id_j2.add( cursor.getInt(1));
			nomes2.add( cursor.getString(2));
			posicoes2.add( cursor.getString(3));
			salarios2.add( cursor.getInt(4));
			
		}
		
		cursor.close();
	
	}
	
	/**
	 * Runs four count queries for the selling team, one per position code, then one for the user's
	 * team. ntotal only counts GK, DEF, MED and ATK rows, while ntotal_mine counts every row of
	 * the user's team.
	 */
	public void numPositions(){
			
			String query = "SELECT count(id_jog) FROM jogadores WHERE id_eq = "+id_equipa+" and posicao = 'GK' ";
			Cursor cursor = sql_jogador.selectQuery(query);
			
			// A count query returns a single row, so this loop just reads that one value.
			while (cursor.moveToNext()) {
				
				this.ngk = cursor.getInt(0);
			}
			
			cursor.close();
			
			query = "SELECT count(id_jog) FROM jogadores WHERE id_eq = "+id_equipa+" and posicao = 'DEF' ";
			cursor = sql_jogador.selectQuery(query);
					
			while (cursor.moveToNext())
			{	
				this.ndef = cursor.getInt(0);
			}
			cursor.close();
					
			query = "SELECT count(id_jog) FROM jogadores WHERE id_eq = "+id_equipa+" and posicao = 'MED' ";
			cursor = sql_jogador.selectQuery(query);
						
			while (cursor.moveToNext()) {
						
				this.nmed = cursor.getInt(0);
			}
			cursor.close();
					
			query = "SELECT count(id_jog) FROM jogadores WHERE id_eq = "+id_equipa+" and posicao = 'ATK' ";
			cursor = sql_jogador.selectQuery(query);
						
			while (cursor.moveToNext()) {
						
				this.natk = cursor.getInt(0);
			}
			cursor.close();
			
			this.ntotal = ngk + ndef + nmed + natk;
			
			// Vai verificar Posicoes de onde compro //
			query = "SELECT count(id_jog) FROM jogadores WHERE id_eq = "+id_eq_player;
			cursor = sql_jogador.selectQuery(query);
					
			while (cursor.moveToNext()) {
					
				this.ntotal_mine = cursor.getInt(0);
			}
			cursor.close();
	}
	
	/**
	 * Appends 48 fixed club names, at indexes 0 to 47, which are handed to the adapter along with
	 * the results.
	 */
	public void fillClubs(){
		clubs.add("FC Barcelona");  // 0
		clubs.add("Bayern München");  // 1
		clubs.add("Real Madrid FC");  // 2
		clubs.add("Juventus FC"); // 3
		clubs.add("Manchester City"); // 4
		clubs.add("Chelsea FC"); // 5
		clubs.add("Manchester United"); // 6
		clubs.add("Borussia Dortmund"); // 7
		clubs.add("Internazionale FC"); // 8
		clubs.add("AC Milan"); // 9
		clubs.add("Paris Saint-Germain"); // 10
		clubs.add("Arsenal FC"); // 11
		clubs.add("Atlético de Madrid"); // 12
		clubs.add("AS Roma"); // 13
		clubs.add("Tottenham Hotspur"); // 14
		clubs.add("SSC Napoli"); // 15
		clubs.add("Valencia FC"); // 16
		clubs.add("SL Benfica"); // 17
		clubs.add("Liverpool FC"); // 18
		clubs.add("FC Zenit"); // 19
		clubs.add("ACF Fiorentina"); // 20
		clubs.add("FC Porto"); // 21
		clubs.add("Newcastle United"); // 22
		clubs.add("SS Lazio"); // 23
		clubs.add("Athletic Bilbao"); // 24
		clubs.add("Everton FC"); // 25
		clubs.add("Shakhtar Donetsk"); // 26
		clubs.add("Galatasaray SK"); // 27
		clubs.add("Sevilla FC"); // 28
		clubs.add("FC Rubin Kazan"); // 29
		clubs.add("FC Dynamo Kyiv"); // 30
		clubs.add("Ol. de Marseille"); // 31
		clubs.add("Fenerbahce SK"); // 32
		clubs.add("Celtic FC"); // 33
		clubs.add("FC Schalke 04"); // 34
		clubs.add("AS Mónaco"); // 35
		clubs.add("Ajax FC"); // 36
		clubs.add("CSKA Moskva"); // 37
		clubs.add("Olympiacos FC"); // 38
		clubs.add("Ol. Lyonnais"); // 39
		clubs.add("PSV Eindhoven"); // 40
		clubs.add("Málaga CF"); // 41
		clubs.add("Bayer Leverkusen"); // 42
		clubs.add("RSC Anderlecht"); // 43
		clubs.add("Sporting CP"); // 44
		clubs.add("VfB Stuttgart"); // 45
		clubs.add("FC Basel"); // 46
		clubs.add("Besiktas JK"); // 47
		
	}
	
	/**
	 * Notice shown for options that are not available in this edition.
	 */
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

		// Remember, create doesn't show the dialog
		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}

}
