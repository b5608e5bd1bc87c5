package mm.bedamanagerfree14;

import android.content.Intent;

/**
 * Cup match, second half: minutes 46 to 90. A decided tie goes to Show_game_final_taca; a level
 * one goes to the extra-time break (IntervaloProlog).
 */
public class Show_game_taca2 extends Show_game_base
{
	@Override
	protected boolean isTaca()
	{
		return true;
	}

	@Override
	protected int minutoInicial()
	{
		return 45;
	}

	@Override
	protected int numeroTicks()
	{
		// 90 ticks in all: Show_game_final_taca (prolog false) and IntervaloProlog divide by 90.
		return 45;
	}

	@Override
	protected String getTitulo()
	{
		return "CUP - 2nd HALF";
	}

	@Override
	protected Intent seguinte()
	{
		if (user.getGolos_casa() == user.getGolos_fora())
		{
			// IntervaloProlog reads no extras.
			return new Intent(this, IntervaloProlog.class);
		}
		Intent i = new Intent(this, Show_game_final_taca.class);
		i.putExtra("prolog", false);
		return i;
	}
}
