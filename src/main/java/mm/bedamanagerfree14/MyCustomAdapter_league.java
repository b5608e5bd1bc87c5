package mm.bedamanagerfree14;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of a division table for League. The list is already sorted by League's query, so the rank
 * is the position + 1. The club name is shown in the club's colours. Keeps the caller's list.
 */
public class MyCustomAdapter_league extends BaseAdapter {
	
	private ArrayList<Equipa> equipas;
	private LayoutInflater mInflater;
	private int div;
	private int jornada;
	
	/**
	 * div is the division shown; jornada is the number of matches played so far (League sums the
	 * wins, draws and losses of a row).
	 */
	public MyCustomAdapter_league(Context context, ArrayList<Equipa> results, int div, int jornada) {
		equipas = results;
		mInflater = LayoutInflater.from(context);
		this.div = div;
		this.jornada = jornada;
	}
	
	@Override
	public int getCount() {
		return equipas.size();
	}
	
	@Override
	public Object getItem(int position) {
		return equipas.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.league_row, null);
			holder = new ViewHolder();
			holder.txtRank = (TextView) convertView.findViewById(R.id.league_rank);
			holder.txtClub = (TextView) convertView.findViewById(R.id.league_club);
			holder.txtPlayed = (TextView) convertView.findViewById(R.id.league_played);
			holder.txtWon = (TextView) convertView.findViewById(R.id.league_won);
			holder.txtDrawn = (TextView) convertView.findViewById(R.id.league_drawn);
			holder.txtLost = (TextView) convertView.findViewById(R.id.league_lost);
			holder.txtGf = (TextView) convertView.findViewById(R.id.league_gf);
			holder.txtGa = (TextView) convertView.findViewById(R.id.league_ga);
			holder.txtPts = (TextView) convertView.findViewById(R.id.league_pts);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Equipa eq = equipas.get(position);
		holder.txtRank.setText(Integer.toString(position + 1));
		holder.txtClub.setText(eq.getNome());
		holder.txtClub.setBackgroundColor(Color.parseColor(eq.getCorPrincipal()));
		holder.txtClub.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		holder.txtPlayed.setText(Integer.toString(eq.getVitorias() + eq.getEmpates() + eq.getDerrotas()));
		holder.txtWon.setText(Integer.toString(eq.getVitorias()));
		holder.txtDrawn.setText(Integer.toString(eq.getEmpates()));
		holder.txtLost.setText(Integer.toString(eq.getDerrotas()));
		holder.txtGf.setText(Integer.toString(eq.getGolos_marcados()));
		holder.txtGa.setText(Integer.toString(eq.getGolos_sofridos()));
		holder.txtPts.setText(Integer.toString(eq.getPontos()));
		
		// Once a match has been played, the rank cell marks the places Fim_epoca moves at the end
		// of the season: the top 2 go up (not from division 1), places 11 and 12 go down (not
		// from division 4). Recycled rows are reset to white.
		int fundo = Color.WHITE;
		if (jornada > 0) {
			if (div != 1 && position < 2) {
				fundo = Color.parseColor("#C8F0C8");
			} else if (div != 4 && (position == 10 || position == 11)) {
				fundo = Color.parseColor("#F5C8C8");
			}
		}
		holder.txtRank.setBackgroundColor(fundo);
		return convertView;
	}
	
	static class ViewHolder {
		TextView txtRank;
		TextView txtClub;
		TextView txtPlayed;
		TextView txtWon;
		TextView txtDrawn;
		TextView txtLost;
		TextView txtGf;
		TextView txtGa;
		TextView txtPts;
	}

}
