package mm.bedamanagerfree14;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.List;

import leaderboard.Leaderboard;

/**
 * Leaderboard screen (main_game's leaderboard button). It submits the user's club name and league
 * points, then lists the ranking. The online server is not part of this build: Leaderboard (in
 * stubs) keeps what this device submitted. Back returns to main_game.
 */
public class Online extends Activity {
	
	protected TextView submitted;
	protected TableLayout table;
	
	private int id_player;
	private String nome;
	private int pontos;
	
	SqlHandler_equipa sql_equipa;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online);
		Bundle bundle = this.getIntent().getExtras();
		id_player = bundle.getInt("id_player");
		
		sql_equipa = new SqlHandler_equipa(this);
		fillEquipa();
		sql_equipa.close();
		
		submitted = (TextView) findViewById(R.id.online_submitted);
		table = (TableLayout) findViewById(R.id.online_table);
		
		Leaderboard leaderboard = new Leaderboard(this);
		if(nome != null){
			leaderboard.submit(nome, pontos);
			submitted.setText("Submitted: "+nome+", "+NumberFormat.getIntegerInstance().format(pontos)+" points");
		}
		
		addRow("#", "Club", "Points", true);
		List<Leaderboard.Entry> ranking = leaderboard.getRanking();
		for(int i = 0; i < ranking.size(); i++){
			Leaderboard.Entry entry = ranking.get(i);
			// The user's own club is shown in bold.
			addRow(Integer.toString(i+1), entry.club, NumberFormat.getIntegerInstance().format(entry.points),
					entry.club.equals(nome));
		}
	}
	
	/**
	 * The id comes from the int extra and is bound as a value.
	 */
	public void fillEquipa(){
		String query = "SELECT nome, pontos FROM equipas WHERE id = ?";
		Cursor cursor = sql_equipa.selectQuery(query, new String[]{Integer.toString(id_player)});
		while(cursor.moveToNext()){
			nome = cursor.getString(0);
			pontos = cursor.getInt(1);
		}
		cursor.close();
	}
	
	private void addRow(String rank, String club, String points, boolean bold){
		TableRow row = new TableRow(this);
		row.addView(cell(rank, bold, Gravity.LEFT));
		row.addView(cell(club, bold, Gravity.LEFT));
		row.addView(cell(points, bold, Gravity.RIGHT));
		table.addView(row);
	}
	
	private TextView cell(String text, boolean bold, int gravity){
		TextView tv = new TextView(this);
		tv.setText(text);
		tv.setTextColor(Color.BLACK);
		tv.setGravity(gravity);
		tv.setPadding(4, 4, 8, 4);
		if(bold){
			tv.setTypeface(null, Typeface.BOLD);
		}
		return tv;
	}

}
