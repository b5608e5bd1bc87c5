/*
 * Lists the ten players with the most goals, for the season or in total, each with a club name and
 * a formatted goal count. The "dum" extra picks the mode: 0 ranks by golos_epoca and 1 by
 * golos_total, and the matching button is highlighted. onCreate fills the club name list first,
 * since fillJogadores looks up each player's club in it by team id. It then writes the three
 * parallel lists into ten fixed rows. Pressing either button restarts this activity in that
 * button's mode and finishes the current one.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;

public class Stats_goals_scores extends Activity implements View.OnClickListener{

	/**************       BARRA HORIZONTAL            ***************/
	protected Button season;
	protected Button all;
	/**
	 * Mode from the "dum" extra: 0 for the season, 1 for all time; set again before each restart
	 * in onClick.
	 */
	private int d;

	/**************      JOGADORES QUE MARCARAM GOLOS            ***************/
	protected TextView player1;
	protected TextView player2;
	protected TextView player3;
	protected TextView player4;
	protected TextView player5;
	protected TextView player6;
	protected TextView player7;
	protected TextView player8;
	protected TextView player9;
	protected TextView player10;

	/**************      NUMERO DE GOLOS          ***************/
	protected TextView goal1;
	protected TextView goal2;
	protected TextView goal3;
	protected TextView goal4;
	protected TextView goal5;
	protected TextView goal6;
	protected TextView goal7;
	protected TextView goal8;
	protected TextView goal9;
	protected TextView goal10;

	SqlHandler_jogador sql_jogador;
	/**
	 * clubs is indexed by team id minus one; the other three lists stay parallel, entry i of each
	 * coming from the same result row.
	 */
	private ArrayList<String>nomes= new ArrayList<String>();
	private ArrayList<String>clubs= new ArrayList<String>();
	private ArrayList<String>clubs_dos_jogadores= new ArrayList<String>();
	private ArrayList<Integer>golos= new ArrayList<Integer>();


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	

		setContentView(R.layout.stats_topgoalscoreres);
		Bundle extras = getIntent().getExtras();
		// getExtras returns null when the Intent carries no extras, so whoever starts this screen
		// has to put "dum" in it.
		d = extras.getInt("dum");
		// fillClubs must run before fillJogadores, which reads clubs.
		fillClubs();
		sql_jogador = new SqlHandler_jogador(this);
		fillJogadores();
		sql_jogador.close();

		System.out.println(clubs_dos_jogadores.size()+"  "+nomes.size());
		season=(Button) findViewById(R.id.stats_topgoalscoreres_thisSeason);
		all=(Button) findViewById(R.id.stats_topgoalscoreres_all);
		season.setOnClickListener(this);
		all.setOnClickListener(this);

		player1=(TextView) findViewById(R.id.stats_topgoalsscoreres_name1);
		player2=(TextView) findViewById(R.id.stats_topgoalsscoreres_name2);
		player3=(TextView) findViewById(R.id.stats_topgoalsscoreres_name3);
		player4=(TextView) findViewById(R.id.stats_topgoalsscoreres_name4);
		player5=(TextView) findViewById(R.id.stats_topgoalsscoreres_name5);
		player6=(TextView) findViewById(R.id.stats_topgoalsscoreres_name6);
		player7=(TextView) findViewById(R.id.stats_topgoalsscoreres_name7);
		player8=(TextView) findViewById(R.id.stats_topgoalsscoreres_name8);
		player9=(TextView) findViewById(R.id.stats_topgoalsscoreres_name9);
		player10=(TextView) findViewById(R.id.stats_topgoalsscoreres_name10);

		goal1=(TextView) findViewById(R.id.stats_topgoalsscoreres_goals1);
		goal2=(TextView) findViewById(R.id.stats_topgoalsscoreres_goals2);
		goal3=(TextView) findViewById(R.id.stats_topgoalsscoreres_goals3);
		goal4=(TextView) findViewById(R.id.stats_topgoalsscoreres_goals4);
		goal5=(TextView) findViewById(R.id.stats_topgoalsscoreres_goals5);
		goal6=(TextView) findViewById(R.id.stats_topgoalsscoreres_goals6);
		goal7=(TextView) findViewById(R.id.stats_topgoalsscoreres_goals7);
		goal8=(TextView) findViewById(R.id.stats_topgoalsscoreres_goals8);
		goal9=(TextView) findViewById(R.id.stats_topgoalsscoreres_goals9);
		goal10=(TextView) findViewById(R.id.stats_topgoalsscoreres_goals10);




		// Any d other than 0 highlights the all-time button.
		if(d==0){
			season.setBackgroundResource(R.drawable.chou_laranja);
			all.setBackgroundResource(R.drawable.chou_branco);
		}
		else{
			all.setBackgroundResource(R.drawable.chou_laranja);
			season.setBackgroundResource(R.drawable.chou_branco);
		}

		// Needs at least ten rows; with fewer, get throws IndexOutOfBoundsException. With d
		// outside 0 and 1 no query runs and the lists are empty.
		player1.setText(nomes.get(0) + " ("+ clubs_dos_jogadores.get(0) +")");
		player2.setText(nomes.get(1) + " ("+ clubs_dos_jogadores.get(1) +")");
		player3.setText(nomes.get(2) + " ("+ clubs_dos_jogadores.get(2) +")");
		player4.setText(nomes.get(3) + " ("+ clubs_dos_jogadores.get(3) +")");
		player5.setText(nomes.get(4) + " ("+ clubs_dos_jogadores.get(4) +")");
		player6.setText(nomes.get(5) + " ("+ clubs_dos_jogadores.get(5) +")");
		player7.setText(nomes.get(6) + " ("+ clubs_dos_jogadores.get(6) +")");
		player8.setText(nomes.get(7) + " ("+ clubs_dos_jogadores.get(7) +")");
		player9.setText(nomes.get(8) + " ("+ clubs_dos_jogadores.get(8) +")");
		player10.setText(nomes.get(9) + " ("+ clubs_dos_jogadores.get(9) +")");

		// getIntegerInstance formats by the default locale, so 1234 shows as 1,234 in an English
		// locale.
		goal1.setText((NumberFormat.getIntegerInstance().format(golos.get(0))));
		goal2.setText((NumberFormat.getIntegerInstance().format(golos.get(1))));
		goal3.setText((NumberFormat.getIntegerInstance().format(golos.get(2))));
		goal4.setText((NumberFormat.getIntegerInstance().format(golos.get(3))));
		goal5.setText((NumberFormat.getIntegerInstance().format(golos.get(4))));
		goal6.setText((NumberFormat.getIntegerInstance().format(golos.get(5))));
		goal7.setText((NumberFormat.getIntegerInstance().format(golos.get(6))));
		goal8.setText((NumberFormat.getIntegerInstance().format(golos.get(7))));
		goal9.setText((NumberFormat.getIntegerInstance().format(golos.get(8))));
		goal10.setText((NumberFormat.getIntegerInstance().format(golos.get(9))));





	}

	@Override
	public void onClick(View v) {

		if(v==season){
			// Restarting instead of refilling the views reruns onCreate with the new d, and finish
			// drops the old copy so back does not step through earlier modes.
			Intent i = new Intent(Stats_goals_scores.this, Stats_goals_scores.class);
			d=0;
			i.putExtra("dum", d);
			startActivity(i);
			finish();
		}
		if(v==all){
			Intent i = new Intent(Stats_goals_scores.this, Stats_goals_scores.class);
			d=1;
			i.putExtra("dum", d);
			startActivity(i);
			finish();
		}

	}

	public void fillJogadores(){
		if (d==0){
			// order by 3 sorts on the third selected column, golos_epoca here, and Limit 10 keeps
			// the top ten; the query fixes no order among rows with equal goals.
			String escreve="select id_eq, nome, golos_epoca from jogadores order by 3 desc Limit 10";
			Cursor cur= sql_jogador.selectQuery(escreve);
			while(cur.moveToNext())
			{
				// Team ids are taken as 1-based: id 3 maps to clubs.get(2), the third name, and an
				// id below 1 or above 48 throws IndexOutOfBoundsException.
				clubs_dos_jogadores.add(clubs.get( cur.getInt(0)-1));
				nomes.add(cur.getString(1));
				golos.add(cur.getInt(2));
			}
			cur.close();
		}
		if (d==1){
			// Same query as the season mode, but ranked by golos_total.
			String escreve="select id_eq, nome, golos_total from jogadores order by 3 desc Limit 10";
			Cursor cur= sql_jogador.selectQuery(escreve);
			while(cur.moveToNext())
			{
				clubs_dos_jogadores.add(clubs.get( cur.getInt(0)-1));
				nomes.add(cur.getString(1));
				golos.add(cur.getInt(2));
			}
			cur.close();
			return;


		}
	}

	public void fillClubs(){
		// A name's place in this list is its team id minus one, so entries must stay in id order
		// and a new one goes at the end with the next id.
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


}
