/*
 * Groups a nickname with three lists of cards. mock() returns a fixed instance built entirely from
 * literal values.
 */
package com.lornera.wadiz.network.dto

import badge.BadgeColor

data class FundingMakerIngModel(
	val nickname: String,
	//만들기
	val cardList: List<FundingMakerIngListCardModel>,
	val bridgePageList: List<FundingMakerIngCardModel>,
	//컬렉션
	val collectionList: List<FundingMakerIngCardModel>
) {
	companion object {
		/**
		 * Every linkUrl in the mock is empty. Only the collection cards carry image URLs as icons.
		 */
		fun mock(): FundingMakerIngModel {
			// Only the second card has a badge. The other two pass null.
			val cardList: List<FundingMakerIngListCardModel> = listOf(
				FundingMakerIngListCardModel(
					"",
					"프로젝트 시작하기",
					"",
					null
				), FundingMakerIngListCardModel("", "프로젝트 만들기", "", BadgeModel("완성도 낮음",
					BadgeColor.Red
				)), FundingMakerIngListCardModel("", "AI 어드바이저에게 상담하기", "", null)
			)

			// Both bridge cards hold identical values, so nothing in their content tells them
			// apart.
			val bridgePageList: List<FundingMakerIngCardModel> = listOf(
				FundingMakerIngCardModel(
					"",
					"샘플 프로젝트는 커머스 입점과 무엇이 다르가요?", ""
				), FundingMakerIngCardModel(
					"",
					"샘플 프로젝트는 커머스 입점과 무엇이 다르가요?", ""
				)
			)

			val collectionList: List<FundingMakerIngCardModel> = listOf(
				FundingMakerIngCardModel(
					"https://cdn.example/images/sample1.jpeg",
					"샘플 프로젝트는 커머스 입점과 무엇이 다르가요?", ""
				), FundingMakerIngCardModel(
					"https://cdn.example/images/sample2.jpeg",
					"샘플 프로젝트는 커머스 입점과 무엇이 다르가요?", ""
				)
			)

			return FundingMakerIngModel(
				"홍길동",
				cardList,
				bridgePageList,
				collectionList
			)
		}
	}
}
