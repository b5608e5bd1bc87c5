package mm.bedamanagerfree14;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import java.text.NumberFormat;

/**
 * Read-only money screen of the user's club: cash, and this week's and this season's gate, TV,
 * merchandising, wages and stadium maintenance. The figures are the ones Show_game_final keeps in
 * the equipas and estadios rows. Nothing is written.
 */
public class finances extends Activity {
	
	protected TextView club, cash;
	protected TextView gate_week, gate_year, tv_week, tv_year, merch_week, merch_year, income_week, income_year;
	protected TextView wages_week, wages_year, maint_week, maint_year, costs_week, costs_year, balance_week, balance_year;
	SqlHandler_equipa sql_equipa;
	SqlHandler_estadio sql_estadio;
	
	/**
	 * Row id in both equipas and estadios, as in stadium.
	 */
	private int id_player;
	
	private Equipa equipa;
	private Estadio estadio;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finances);
		Bundle bundle = this.getIntent().getExtras();
		// The starting Intent must carry "id_player" (main_game always sends it).
		id_player = bundle.getInt("id_player");
		sql_equipa = new SqlHandler_equipa(this);
		fillEquipa();
		sql_equipa.close();
		sql_estadio = new SqlHandler_estadio(this);
		fillEstadio();
		sql_estadio.close();
		
		club = (TextView) findViewById(R.id.fin_club);
		cash = (TextView) findViewById(R.id.fin_cash);
		gate_week = (TextView) findViewById(R.id.fin_gate_week);
		gate_year = (TextView) findViewById(R.id.fin_gate_year);
		tv_week = (TextView) findViewById(R.id.fin_tv_week);
		tv_year = (TextView) findViewById(R.id.fin_tv_year);
		merch_week = (TextView) findViewById(R.id.fin_merch_week);
		merch_year = (TextView) findViewById(R.id.fin_merch_year);
		income_week = (TextView) findViewById(R.id.fin_income_week);
		income_year = (TextView) findViewById(R.id.fin_income_year);
		wages_week = (TextView) findViewById(R.id.fin_wages_week);
		wages_year = (TextView) findViewById(R.id.fin_wages_year);
		maint_week = (TextView) findViewById(R.id.fin_maint_week);
		maint_year = (TextView) findViewById(R.id.fin_maint_year);
		costs_week = (TextView) findViewById(R.id.fin_costs_week);
		costs_year = (TextView) findViewById(R.id.fin_costs_year);
		balance_week = (TextView) findViewById(R.id.fin_balance_week);
		balance_year = (TextView) findViewById(R.id.fin_balance_year);
		
		// Without an equipas row there is nothing to show; the labels stay empty.
		if(equipa == null){
			return;
		}
		
		// A missing stadium row counts as no maintenance.
		int man_week = 0, man_year = 0;
		if(estadio != null){
			man_week = estadio.getManutencao_weak();
			man_year = estadio.getManutencao_year();
		}
		
		// Income and costs as Show_game_final books them: the week's cash change is gate + TV +
		// merchandising - wages - maintenance.
		int in_week = equipa.getBilheteira_weak() + equipa.getDireitos_tv_weak() + equipa.getMerchadising_weak();
		int in_year = equipa.getBilheteira_year() + equipa.getDireitos_tv_year() + equipa.getMerchadising_year();
		int out_week = equipa.getSalarios_weak() + man_week;
		int out_year = equipa.getSalarios_year() + man_year;
		
		NumberFormat formatter = NumberFormat.getIntegerInstance();
		club.setText(equipa.getNome());
		cash.setText(formatter.format(equipa.getEurosCaixa()));
		gate_week.setText(formatter.format(equipa.getBilheteira_weak()));
		gate_year.setText(formatter.format(equipa.getBilheteira_year()));
		tv_week.setText(formatter.format(equipa.getDireitos_tv_weak()));
		tv_year.setText(formatter.format(equipa.getDireitos_tv_year()));
		merch_week.setText(formatter.format(equipa.getMerchadising_weak()));
		merch_year.setText(formatter.format(equipa.getMerchadising_year()));
		income_week.setText(formatter.format(in_week));
		income_year.setText(formatter.format(in_year));
		wages_week.setText(formatter.format(equipa.getSalarios_weak()));
		wages_year.setText(formatter.format(equipa.getSalarios_year()));
		maint_week.setText(formatter.format(man_week));
		maint_year.setText(formatter.format(man_year));
		costs_week.setText(formatter.format(out_week));
		costs_year.setText(formatter.format(out_year));
		balance_week.setText(formatter.format(in_week - out_week));
		balance_year.setText(formatter.format(in_year - out_year));
	}
	
	/**
	 * The user's equipas row; the id comes from the int extra and is bound as a value.
	 */
	public void fillEquipa(){
		String query = "SELECT * FROM equipas WHERE id = ?";
		Cursor cursor = sql_equipa.selectQuery(query, new String[]{Integer.toString(id_player)});
		while(cursor.moveToNext()){
			equipa = MySQLiteHelper_equipa.equipa(cursor);
		}
		cursor.close();
	}
	
	/**
	 * The user's estadios row, with the week's and the season's maintenance.
	 */
	public void fillEstadio(){
		String query = "SELECT * FROM estadios WHERE id = ?";
		Cursor cursor = sql_estadio.selectQuery(query, new String[]{Integer.toString(id_player)});
		while(cursor.moveToNext()){
			estadio = MySQLiteHelper_estadio.estadio(cursor);
		}
		cursor.close();
	}

}
