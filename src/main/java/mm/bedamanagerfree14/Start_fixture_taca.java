/*
 * Shows the player's cup fixture for the current week before moving on to the loading screen.
 * onCreate runs three reads in a fixed order. fillInfo sets semana and id_eq_player, jogo_taca
 * uses both to find the home and away ids, and fillEquipa turns those ids into eq_casa and
 * eq_fora. Only then are the views bound, the round title chosen from the week, and each team's
 * name drawn on a background picked from its id. The back key is swallowed, so the way forward is
 * the continue button, which starts Loading_estrutura and finishes this screen.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Start_fixture_taca extends Activity implements View.OnClickListener{

	protected TextView eq1;
	protected TextView eq2;
	protected TextView r1;
	protected TextView r2;
	protected TextView sem;
	protected TextView sem_ant;
	protected TextView casa;
	protected TextView fora;
	protected TextView casa_pos;
	protected TextView fora_pos;
	protected Button bt_cont;
	/**
	 * sql_info is only needed for the fillInfo read, while the other two handlers stay open after
	 * onCreate returns.
	 */
	SqlHandler_info sql_info;
	SqlHandler_equipa sql_equipa;
	SqlHandler_resultado_taca sql_resultado_taca;

	/**
	 * Week number and the player's team id, both taken from the last row of the info table by
	 * fillInfo.
	 */
	private int semana;
	private int id_eq_player;
	/**
	 * Ids of the two sides in the player's cup fixture this week, set by jogo_taca; they stay 0 if
	 * no fixture row matches.
	 */
	private int id_casa;
	private int id_fora;
	/**
	 * Built by fillEquipa from the equipas rows for id_casa and id_fora. They stay null if no row
	 * has that id, and onCreate then stops with a NullPointerException at the first getId call.
	 */
	private Equipa eq_casa;
	private Equipa eq_fora;



	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.fixture_apresentation);
		
		sql_info = new SqlHandler_info(this);
		fillInfo();
		sql_info.close();
		
		// Order matters here: jogo_taca needs semana and id_eq_player from fillInfo, and
		// fillEquipa needs the ids that jogo_taca found.
		sql_resultado_taca = new SqlHandler_resultado_taca(this);
		jogo_taca();
		sql_equipa = new SqlHandler_equipa(this);
		fillEquipa();

		casa=(TextView) findViewById(R.id.fix_ap_home);
		fora=(TextView) findViewById(R.id.fix_ap_away);
		casa_pos=(TextView) findViewById(R.id.fix_ap_home_pos);
		fora_pos=(TextView) findViewById(R.id.fix_ap_away_pos);
		bt_cont=(Button) findViewById(R.id.bt_fix_ap_continue);
		sem=(TextView) findViewById(R.id.fix_ap_week);
		sem_ant=(TextView) findViewById(R.id.fix_ap_anterior);	
		eq1=(TextView) findViewById(R.id.fix_ap_casa1);
		eq2=(TextView) findViewById(R.id.fix_ap_fora1);	
		r1=(TextView) findViewById(R.id.fix_ap_casa_result1);
		r2=(TextView) findViewById(R.id.fix_ap_fora_result1);
		


		
		bt_cont.setOnClickListener(this);

		
		// Only weeks 4, 8, 10, 14, 18 and 22 get a round title; any other week keeps the layout's
		// text, so a change to the cup weeks must be mirrored here.
		if(semana==4){
			sem.setText("ROUND 1");
		}
		else if(semana==8){
			sem.setText("ROUND 2");
		}
		else if(semana==10){
			sem.setText("ROUND 3");
		}
		else if(semana==14){
			sem.setText("QUARTER FINAL");
		}
		else if(semana==18){
			sem.setText("SEMI FINAL");
		}
		else if(semana==22){
			sem.setText("FINAL");
		}
		
		/***				CASA							***/
		
		if(eq_casa.getId()==14 || eq_casa.getId()==30 ){
			// The groups below split ids 1 to 48 between eleven drawables with no id in two
			// groups. So exactly one branch fires for any id in that range and the order of the
			// ifs does not matter, while an id outside it keeps the layout's background.
			casa.setBackgroundResource(R.drawable.chourico_darkred);
		}

		if(eq_casa.getId()==3 || eq_casa.getId()==15 || eq_casa.getId()==17 || eq_casa.getId()==29 ||
				eq_casa.getId()==31 || eq_casa.getId()==32 || eq_casa.getId()==36 || eq_casa.getId()==37
				|| eq_casa.getId()==39|| eq_casa.getId()==40 || eq_casa.getId()==42 || eq_casa.getId()==46 || eq_casa.getId()==48){
			casa.setBackgroundResource(R.drawable.chou_branco);
		}

		if(eq_casa.getId()==2 || eq_casa.getId()==7 || eq_casa.getId()==10 || eq_casa.getId()==13 || eq_casa.getId()==12
				|| eq_casa.getId()==18 || eq_casa.getId()==19 || eq_casa.getId()==25 || eq_casa.getId()==28 || eq_casa.getId()==41 ){
			casa.setBackgroundResource(R.drawable.chou_vermelho);
		}

		if(eq_casa.getId()==8 ){
			casa.setBackgroundResource(R.drawable.chou_amarelo);
		}

		if(eq_casa.getId()==5 || eq_casa.getId()==20 || eq_casa.getId()==24 || eq_casa.getId()==16 ){
			casa.setBackgroundResource(R.drawable.chou_azul_claro);
		}

		if(eq_casa.getId()==6 || eq_casa.getId()==9 || eq_casa.getId()==22 || eq_casa.getId()==26
		|| eq_casa.getId()==35 || eq_casa.getId()==38 || eq_casa.getId()==47 ){
			casa.setBackgroundResource(R.drawable.chou_azul_porto);
		}

		if(eq_casa.getId()==1 || eq_casa.getId()==11 || eq_casa.getId()==33 ){
			casa.setBackgroundResource(R.drawable.chou_barcelona);
		}

		if(eq_casa.getId()==27 ){
			casa.setBackgroundResource(R.drawable.chou_laranja);
		}

		if(eq_casa.getId()==21 || eq_casa.getId()==44  ){
			casa.setBackgroundResource(R.drawable.chou_roxo);
		}

		if(eq_casa.getId()==4 || eq_casa.getId()==23 || eq_casa.getId()==43   ){
			casa.setBackgroundResource(R.drawable.choupreto);
		}

		if(eq_casa.getId()==34 || eq_casa.getId()==45   ){
			casa.setBackgroundResource(R.drawable.chou_verde);
		}
		
		/***				FORA							***/
		
		if(eq_fora.getId()==14 || eq_fora.getId()==30 ){
			// Same id groups as the home side, in a different order; since the groups do not
			// overlap the result is the same, and a new id must be added to both blocks.
			fora.setBackgroundResource(R.drawable.chourico_darkred);
		}

		if(eq_fora.getId()==3 || eq_fora.getId()==15 || eq_fora.getId()==17 || eq_fora.getId()==29 ||
				eq_fora.getId()==31 || eq_fora.getId()==32 || eq_fora.getId()==36 || eq_fora.getId()==37
				|| eq_fora.getId()==39|| eq_fora.getId()==40 || eq_fora.getId()==42 || eq_fora.getId()==46 || eq_fora.getId()==48){
			fora.setBackgroundResource(R.drawable.chou_branco);
		}

		if(eq_fora.getId()==2 || eq_fora.getId()==7 || eq_fora.getId()==10 || eq_fora.getId()==13 || eq_fora.getId()==12
				|| eq_fora.getId()==18 || eq_fora.getId()==19 || eq_fora.getId()==25 || eq_fora.getId()==28 || eq_fora.getId()==41 ){
			fora.setBackgroundResource(R.drawable.chou_vermelho);
		}

		if(eq_fora.getId()==8 ){
			fora.setBackgroundResource(R.drawable.chou_amarelo);
		}

		if(eq_fora.getId()==5 || eq_fora.getId()==20 || eq_fora.getId()==24 || eq_fora.getId()==16 )
		{
			fora.setBackgroundResource(R.drawable.chou_azul_claro);
		}

		if(eq_fora.getId()==6 || eq_fora.getId()==9 || eq_fora.getId()==22 || eq_fora.getId()==26
		|| eq_fora.getId()==35 || eq_fora.getId()==38 || eq_fora.getId()==47 )
		{
			fora.setBackgroundResource(R.drawable.chou_azul_porto);
		}

		if(eq_fora.getId()==1 || eq_fora.getId()==11 || eq_fora.getId()==33 ){
			fora.setBackgroundResource(R.drawable.chou_barcelona);
		}

		if(eq_fora.getId()==27 ){
			fora.setBackgroundResource(R.drawable.chou_laranja);
		}

		if(eq_fora.getId()==34 || eq_fora.getId()==45   ){
			fora.setBackgroundResource(R.drawable.chou_verde);
		}

		if(eq_fora.getId()==4 || eq_fora.getId()==23 || eq_fora.getId()==43   ){
			fora.setBackgroundResource(R.drawable.choupreto);
		}

		if(eq_fora.getId()==21 || eq_fora.getId()==44  ){
			fora.setBackgroundResource(R.drawable.chou_roxo);
		}

		// Color.parseColor throws IllegalArgumentException when the stored secondary colour is not
		// a form it accepts, such as "#RRGGBB", so this column must hold one.
		casa.setText(eq_casa.getNome());
		casa.setTextColor(Color.parseColor(eq_casa.getCorSecundaria()));
		fora.setText(eq_fora.getNome());
		fora.setTextColor(Color.parseColor(eq_fora.getCorSecundaria()));

	}

	//funcao que faz com que o botao back do telemovel seja negado no final do layout 	
	@Override    
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{        
		// Returning true marks the key as handled, so the default back action that would finish
		// the activity never runs; other keys go on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{            
			return true;        
		} 

		return super.onKeyDown(keyCode, event);

	}	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		sql_resultado_taca.close();
		sql_equipa.close();
	}

	@Override
	public void onClick(View v) {
		if(v==bt_cont)
		{
			Intent i = new Intent(Start_fixture_taca.this, Loading_estrutura.class);
			// The two handlers opened in onCreate are closed here, just before leaving, or in
			// onDestroy when the screen goes without this button.
			sql_resultado_taca.close();
			sql_equipa.close();
			// Loading_estrutura receives "taca" as true, and finish after startActivity keeps this
			// screen off the back stack, so leaving the next screen does not show the fixture
			// again.
			i.putExtra("taca", true);
			startActivity(i); 
			finish();
		}
	}

	public void fillInfo()
	{
		// Every row of info is read, but each one overwrites the fields, so only the last row
		// counts; column 0 is taken as the week and column 2 as the player's team id.
		String escreve="SELECT * FROM info";
		Cursor cur= sql_info.selectQuery(escreve);
		while(cur.moveToNext())
		{
			semana = cur.getInt(0);
			id_eq_player = cur.getInt(2);
		}
		cur.close();	
	}
	public void jogo_taca()
	{
		// The ints go straight into the SQL text: with semana 8 and id_eq_player 5 it asks for
		// week 8 rows where id_casa or id_fora is 5. If several rows match, the last one read
		// wins.
		String escreve="SELECT id_casa, id_fora FROM resultados_taca WHERE semana =  "+ semana+ " and (id_casa = "+id_eq_player+ " or id_fora = "+id_eq_player+")";
		Cursor cur= sql_resultado_taca.selectQuery(escreve);
		while(cur.moveToNext())
		{
			id_casa = cur.getInt(0);
			id_fora = cur.getInt(1);
		}
		cur.close();	
	}

	public void fillEquipa()
	{
		// Columns 0 to 28 feed the Equipa constructor in that order and column 31 becomes the
		// position via setLugar; columns 29 and 30 are not read here.
		String escreve="SELECT * FROM equipas WHERE id = "+ id_casa;
		Cursor cur= sql_equipa.selectQuery(escreve);
		while(cur.moveToNext())
		{
			int id = cur.getInt(0);
			String nome = cur.getString(1);
			String cor_principal = cur.getString(2);
			String cor_secundaria = cur.getString(3);
			int divisao = cur.getInt(4);
			int caixa = cur.getInt(5);
			int pontos = cur.getInt(6);
			int golos_m = cur.getInt(7);
			int golos_s = cur.getInt(8);

			int vitorias = cur.getInt(9);
			int empates = cur.getInt(10);
			int derrotas = cur.getInt(11);
			int bilheteira_weak = cur.getInt(12);
			int bilheteira_year = cur.getInt(13);
			int direitos_tv_weak = cur.getInt(14);
			int direitos_tv_year = cur.getInt(15);
			boolean taca =false;
			// Columns 16 and 27 are stored as integers: only 1 gives true, any other value gives
			// false.
			if(cur.getInt(16)==1)
			{
				taca =true;
			}
			int merchadising_weak=cur.getInt(17);
			int merchadising_year=cur.getInt(18);
			int salarios_weak=cur.getInt(19);
			int salarios_year=cur.getInt(20);
			int rank=cur.getInt(21);
			int tacas=cur.getInt(22);
			int campeonatos=cur.getInt(23);
			int direitos_tv=cur.getInt(24);
			int adeptos=cur.getInt(25);
			int promocoes=cur.getInt(26);
			boolean cpu=false;
			if(cur.getInt(27)==1)
			{
				cpu =true;
			}
			int descidas=cur.getInt(28);
			eq_casa = new Equipa(id, nome, cor_principal, cor_secundaria, divisao, caixa, pontos, golos_m, golos_s, vitorias, empates, 
					derrotas, bilheteira_weak, bilheteira_year, direitos_tv_weak, direitos_tv_year, taca, merchadising_weak, merchadising_year,
					 salarios_weak, salarios_year, rank, tacas,
					campeonatos, direitos_tv, adeptos, promocoes, cpu, descidas);
			eq_casa.setLugar(cur.getInt(31));
		}
		cur.close();	

		// The away side is built the same way from its own query and cursor, so any change to the
		// column layout must be made in both blocks.
		String escreve2="SELECT * FROM equipas WHERE id = "+ id_fora;
		Cursor cur2= sql_equipa.selectQuery(escreve2);
		while(cur2.moveToNext())
		{
			int id = cur2.getInt(0);
			String nome = cur2.getString(1);
			String cor_principal = cur2.getString(2);
			String cor_secundaria = cur2.getString(3);
			int divisao = cur2.getInt(4);
			int caixa = cur2.getInt(5);
			int pontos = cur2.getInt(6);
			int golos_m = cur2.getInt(7);
			int golos_s = cur2.getInt(8);

			int vitorias = cur2.getInt(9);
			int empates = cur2.getInt(10);
			int derrotas = cur2.getInt(11);
			int bilheteira_weak = cur2.getInt(12);
			int bilheteira_year = cur2.getInt(13);
			int direitos_tv_weak = cur2.getInt(14);
			int direitos_tv_year = cur2.getInt(15);
			boolean taca =false;
			if(cur2.getInt(16)==1)
			{
				taca =true;
			}
			int merchadising_weak=cur2.getInt(17);
			int merchadising_year=cur2.getInt(18);
			int salarios_weak=cur2.getInt(19);
			int salarios_year=cur2.getInt(20);
			int rank=cur2.getInt(21);
			int tacas=cur2.getInt(22);
			int campeonatos=cur2.getInt(23);
			int direitos_tv=cur2.getInt(24);
			int adeptos=cur2.getInt(25);
			int promocoes=cur2.getInt(26);
			boolean cpu=false;
			if(cur2.getInt(27)==1)
			{
				cpu =true;
			}
			int descidas=cur2.getInt(28);
			eq_fora = new Equipa(id, nome, cor_principal, cor_secundaria, divisao, caixa, pontos, golos_m, golos_s, vitorias, empates, 
					derrotas, bilheteira_weak, bilheteira_year, direitos_tv_weak, direitos_tv_year, taca, merchadising_weak, merchadising_year,
					 salarios_weak, salarios_year, rank, tacas,
					campeonatos, direitos_tv, adeptos, promocoes, cpu, descidas);
			eq_fora.setLugar(cur2.getInt(31));
		}
		cur2.close();


	}
}
