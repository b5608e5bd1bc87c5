package mm.bedamanagerfree14;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.text.NumberFormat;

/**
 * The offer for one player found in the transfer market. Started only by the market screens'
 * goNegociate() with "id_player" (the user's team), "id_j" (jogadores.id_jog) and "id_e" (the
 * seller), after their condicoesTransf() checks; in this build nothing calls goNegociate, so the
 * screen stays behind the complete-version notice. The offer follows Players_buy's rules: confirm
 * checkbox, a number, enough cash, at least the player's value, at most 999,999,999, and fewer than
 * 25 players. An accepted offer moves the player and the money in SQLite with bound values.
 */
public class Player_buy_tmarket extends Activity implements OnClickListener {
	
	protected TextView p_name, club, position, wage, min_value, cash;
	protected EditText et_oferta;
	protected CheckBox cbx;
	protected Button bt_offer, bt_back;
	
	private int id_player, id_j, id_e;
	private String nome, posicao, nome_vendedor, nome_user;
	private int salario, valor, caixa, n_jogadores;
	private boolean encontrado = false;
	
	/**
	 * SqlHandler runs no update with bound values and no transaction, so this screen opens the
	 * helpers' databases itself.
	 */
	private MySQLiteHelper_jogador helper_jogador;
	private MySQLiteHelper_equipa helper_equipa;
	private SQLiteDatabase db_jogador, db_equipa;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player_buy_tmarket);
		Bundle extras = getIntent().getExtras();
		id_player = extras.getInt("id_player");
		id_j = extras.getInt("id_j");
		id_e = extras.getInt("id_e");
		
		helper_jogador = new MySQLiteHelper_jogador(this);
		helper_equipa = new MySQLiteHelper_equipa(this);
		db_jogador = helper_jogador.getWritableDatabase();
		db_equipa = helper_equipa.getWritableDatabase();
		fillDados();
		
		p_name = (TextView) findViewById(R.id.ptm_name);
		club = (TextView) findViewById(R.id.ptm_club);
		position = (TextView) findViewById(R.id.ptm_pos);
		wage = (TextView) findViewById(R.id.ptm_wage);
		min_value = (TextView) findViewById(R.id.ptm_value);
		cash = (TextView) findViewById(R.id.ptm_cash);
		et_oferta = (EditText) findViewById(R.id.ptm_offer);
		cbx = (CheckBox) findViewById(R.id.ptm_checkbox);
		bt_offer = (Button) findViewById(R.id.ptm_bt_offer);
		bt_back = (Button) findViewById(R.id.ptm_bt_back);
		bt_offer.setOnClickListener(this);
		bt_back.setOnClickListener(this);
		
		NumberFormat formatter = NumberFormat.getIntegerInstance();
		if(encontrado){
			p_name.setText(nome);
			club.setText(nome_vendedor);
			position.setText(posicao);
			wage.setText("Wage: "+formatter.format(salario));
			min_value.setText("Minimum value: "+formatter.format(valor));
		}else{
			p_name.setText("Player not found");
		}
		cash.setText("Your cash: "+formatter.format(caixa));
	}
	
	/**
	 * Reads the player (positional, as main_game.saveJogadores: 2 name, 3 position, 16 wage,
	 * 17 value), the seller's name, the user's club name and cash, and the user's squad size.
	 */
	private void fillDados(){
		Cursor cursor = db_jogador.rawQuery("SELECT * FROM jogadores WHERE id_jog = ?", new String[]{Integer.toString(id_j)});
		while(cursor.moveToNext()){
			nome = cursor.getString(2);
			posicao = cursor.getString(3);
			salario = cursor.getInt(16);
			valor = cursor.getInt(17);
			encontrado = true;
		}
		cursor.close();
		
		cursor = db_jogador.rawQuery("SELECT count(id_jog) FROM jogadores WHERE id_eq = ?", new String[]{Integer.toString(id_player)});
		while(cursor.moveToNext()){
			n_jogadores = cursor.getInt(0);
		}
		cursor.close();
		
		cursor = db_equipa.rawQuery("SELECT nome FROM equipas WHERE id = ?", new String[]{Integer.toString(id_e)});
		while(cursor.moveToNext()){
			nome_vendedor = cursor.getString(0);
		}
		cursor.close();
		
		cursor = db_equipa.rawQuery("SELECT nome, caixa FROM equipas WHERE id = ?", new String[]{Integer.toString(id_player)});
		while(cursor.moveToNext()){
			nome_user = cursor.getString(0);
			caixa = cursor.getInt(1);
		}
		cursor.close();
	}
	
	public void onClick(View v) {
		if(v == bt_back){
			voltar();
		}
		if(v == bt_offer && encontrado){
			String txtoferta = et_oferta.getText().toString();
			// Same order of checks as Players_buy: only the first failing one shows its warning.
			if(cbx.isChecked() == true){
				if(checkIfNumber(txtoferta) == true){
					int oferta = Integer.valueOf(txtoferta);
					if(oferta > caixa){
						showPopUp("You don't have enough cash");
					}else if(oferta < valor){
						showPopUp("Your offer is not high enough");
					}else if(oferta > 999999999){
						showPopUp("Your offer must be between "+NumberFormat.getIntegerInstance().format(valor)+" and 999,999,999");
					}else if(n_jogadores >= 25){
						showPopUp("You can't have more than 25 players");
					}else{
						transferir(oferta);
						showPopUpFeito(oferta);
					}
				}else{
					et_oferta.setText("");
					showPopUp("Invalid number");
				}
			}else{
				showPopUp("To make your offer please confirm in the checkbox");
			}
		}
	}
	
	/**
	 * The player joins the user's team; the offer leaves the user's cash and goes to the seller.
	 * Both cash updates run in one transaction of the equipas database.
	 */
	private void transferir(int oferta){
		db_jogador.execSQL("UPDATE jogadores SET id_eq = ? WHERE id_jog = ?", new Object[]{id_player, id_j});
		db_equipa.beginTransaction();
		try{
			db_equipa.execSQL("UPDATE equipas SET caixa = caixa - ? WHERE id = ?", new Object[]{oferta, id_player});
			db_equipa.execSQL("UPDATE equipas SET caixa = caixa + ? WHERE id = ?", new Object[]{oferta, id_e});
			db_equipa.setTransactionSuccessful();
		}finally{
			db_equipa.endTransaction();
		}
	}
	
	/**
	 * The market screen underneath had its handler closed by goNegociate, so both ways out start a
	 * fresh main_game (which rereads the cash), as the market's own exit buttons do.
	 */
	private void voltar(){
		Intent i = new Intent(this, main_game.class);
		i.putExtra("id_player", id_player);
		startActivity(i);
		finish();
	}
	
	@Override
	protected void onDestroy() {
		helper_jogador.close();
		helper_equipa.close();
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is swallowed, as on the market screens; bt_back is the way out.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public boolean checkIfNumber(String in){
		try{
			Integer.parseInt(in);
		}catch(NumberFormatException e){
			return false;
		}
		return true;
	}
	
	private void showPopUp(String mensagem) {
		Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage(mensagem);
		helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}
	
	/**
	 * Closing the confirmation leaves for main_game.
	 */
	private void showPopUpFeito(int oferta) {
		Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Transfer");
		helpBuilder.setMessage(nome+" is a new player of "+nome_user+"!\nYou paid "+
				NumberFormat.getIntegerInstance().format(oferta)+".");
		helpBuilder.setCancelable(false);
		helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which) {
				voltar();
			}
		});
		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}

}
