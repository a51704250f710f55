package com.jalretra.hempfest.rewards;

/** The older version reports the yield itself. */
class EntityDeathTest extends RewardsCases {

	@Override
	double reported(int yield) {
		return yield;
	}
}
