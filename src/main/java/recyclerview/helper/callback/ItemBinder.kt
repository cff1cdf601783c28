package recyclerview.helper.callback

/**
 * 绑定数据
 */
interface ItemBinder<T> {

    /**
     * @param  item  Item数据
     * @param  position  Item位置
     */
    fun bind(item:T,position:Int)


}
