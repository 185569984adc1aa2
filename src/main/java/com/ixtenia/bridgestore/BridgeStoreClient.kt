package com.ixtenia.bridgestore

import android.app.Activity
import com.ixtenia.bridgestore.domain.BridgeStoreConnectionStatus
import com.ixtenia.bridgestore.domain.BridgeStoreEvent
import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import kotlinx.coroutines.flow.StateFlow

// клиент который используется для взаимодействия с цифровым магазином аппстор/маркет,
// инициализация нужного происходит на этапе создания экземпляра через BridgeStoreClientFabric

interface BridgeStoreClient {
    // результат запроса на продукты, обновляется каждый раз когда приходят обновления
    val availableProducts: StateFlow<List<BridgeStoreProduct>>

    // живой статус подключения к плэй маркету
    val storeConnectionStatus: StateFlow<BridgeStoreConnectionStatus>

    // поток разовых событий: покупка прошла/не прошла/в ожидании и другие
    val storeEvents: StateFlow<BridgeStoreEvent>


    // метод для начала покупки продукта
    fun buy(activity: Activity, product: BridgeStoreProduct)
}
