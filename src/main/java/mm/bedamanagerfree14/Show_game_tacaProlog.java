package mm.bedamanagerfree14;

import android.content.Intent;

/**
 * Cup extra time: minutes 91 to 120 on the cup game, then Show_game_final_taca with prolog true.
 * A tie still level after 120 minutes is settled by a penalty shoot-out, whose winner gets one goal
 * added to his score, because Show_game_final_taca and the cup draw need exactly one side through.
 */
public class Show_game_tacaProlog extends Show_game_base
{
	/** Chance that one penalty kick is scored. */
	private static final double PROB_PENALTI = 0.75;

	@Override
	protected boolean isTaca()
	{
		return true;
	}

	@Override
	protected int minutoInicial()
	{
		return 90;
	}

	@Override
	protected int numeroTicks()
	{
		// 90 + 30 = 120 ticks, as Show_game_final_taca divides possession by 120.
		return 30;
	}

	@Override
	protected String getTitulo()
	{
		return "CUP - EXTRA-TIME";
	}

	@Override
	protected void fimDoTempo()
	{
		if (user.getGolos_casa() != user.getGolos_fora())
		{
			return;
		}
		// Five kicks each, home first, stopping as soon as one side can no longer be caught; then
		// one kick each until a round is decided.
		int pen_casa = 0, pen_fora = 0;
		int restam_casa = 5, restam_fora = 5;
		while (restam_fora > 0)
		{
			restam_casa--;
			if (Math.random() < PROB_PENALTI)
				pen_casa++;
			if (pen_casa > pen_fora + restam_fora || pen_fora > pen_casa + restam_casa)
				break;
			restam_fora--;
			if (Math.random() < PROB_PENALTI)
				pen_fora++;
			if (pen_casa > pen_fora + restam_fora || pen_fora > pen_casa + restam_casa)
				break;
		}
		while (pen_casa == pen_fora)
		{
			if (Math.random() < PROB_PENALTI)
				pen_casa++;
			if (Math.random() < PROB_PENALTI)
				pen_fora++;
		}

		Equipa vencedor;
		if (pen_casa > pen_fora)
		{
			user.setGolos_casa(user.getGolos_casa() + 1);
			vencedor = user.getCasa();
		}
		else
		{
			user.setGolos_fora(user.getGolos_fora() + 1);
			vencedor = user.getFora();
		}
		titulo.setText("PENALTIES " + pen_casa + " - " + pen_fora);
		golo.setText(vencedor.getNome() + " win on penalties (" + pen_casa + " - " + pen_fora + ")");
		mostrar();
	}

	@Override
	protected Intent seguinte()
	{
		Intent i = new Intent(this, Show_game_final_taca.class);
		i.putExtra("prolog", true);
		return i;
	}
}
