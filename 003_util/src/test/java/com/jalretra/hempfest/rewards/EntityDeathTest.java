package com.jalretra.hempfest.rewards;

import java.io.IOException;

import org.junit.jupiter.api.BeforeEach;

/** The newer version reports the yield times the worth of the second currency, set here to 2.5. */
class EntityDeathTest extends RewardsCases {

	@BeforeEach
	void worth() throws IOException {
		shop("Economy.currency-worth.GOLD_NUGGET", 2.5);
	}

	@Override
	double reported(int yield) {
		return yield * 2.5;
	}
}
