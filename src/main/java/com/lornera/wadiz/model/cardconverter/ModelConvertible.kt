package com.lornera.wadiz.model.cardconverter

// NOTE(param): T -> RecentFundingModel, RecentFundingSoonModel ... etc
// 이러한 Model 객체들은 별도의 공통 Interface를 갖고 있지 않기 때문에
// 별도의 Marker Interface 지정
interface ModelConvertible
